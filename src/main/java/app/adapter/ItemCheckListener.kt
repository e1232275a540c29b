/*
 * Copies each edit-mode checkbox toggle into the AcItem at the position stored in the checkbox's
 * tag, and records the latest state in SavedAcActivity.SelectionState.lastChecked.
 */
package app.adapter

import android.widget.CompoundButton

import com.ralrabex.acremotecontroller.activities.SavedAcActivity

class ItemCheckListener(val adapter: AcListAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val position = buttonView.tag as Int
        adapter.items!![position].checked = isChecked
        SavedAcActivity.SelectionState.lastChecked = isChecked
    }
}
