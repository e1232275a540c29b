/*
 * Removes the adapter's checked rows, keeps the activity in delete mode, then saves the activity's
 * savedAcs through AcStorage.
 */
package com.ralrabex.acremotecontroller.activities

import app.util.AcStorage

class DeleteCheckedAction(private val activity: SavedAcActivity) : () -> Unit {
    override fun invoke() {
        activity.adapter!!.removeCheckedItems()
        activity.deleteMode = true
        AcStorage.save(activity.savedAcs, activity)
    }
}
