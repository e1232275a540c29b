/*
 * Opens RemoteActivity for the tapped saved AC, but does nothing in delete mode or when the tapped
 * row is 0.
 */
package com.ralrabex.acremotecontroller.activities

import android.content.Intent
import java.io.Serializable

class OpenAcAction(private val activity: SavedAcActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.deleteMode) {
            if (activity.selectedPosition == 0) return
            val intent = Intent(activity, RemoteActivity::class.java)
            // Row n maps to savedAcs[n - 1], so tapping row 3 opens savedAcs[2].
            val ac = activity.savedAcs!![activity.selectedPosition!! - 1]
            activity.startActivity(intent.putExtra("AC", ac as Serializable))
        }
    }
}
