/*
 * Backs a RecyclerView with a list of AcItem entries in one of two modes. In normal mode an extra
 * add row sits at position 0 and each item row shows an arrow. In edit mode only item rows appear,
 * each with a checkbox. Checkbox toggles go through one shared ItemCheckListener into each item's
 * checked flag, so removeCheckedItems can later drop the checked entries and redraw.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.model.AcItem

import com.ralrabex.acremotecontroller.R

/**
 * items is read with !! throughout, so it must be non-null before the list is laid out; editMode
 * has no setter logic, so whoever flips it must also call notifyDataSetChanged.
 */
class AcListAdapter(
    var items: ArrayList<AcItem>?,
    var editMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A single listener serves every row; it finds the row's item through the checkbox tag rather
     * than holding a reference per row.
     */
    val checkListener: ItemCheckListener

    /**
     * The add row has nothing to bind, so this holder keeps no views; a null view throws at v!!.
     */
    class AddViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)
    /**
     * Looks up the three child views once per inflated row so later binds reuse them instead of
     * searching the view tree.
     */
    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val checkBox: CheckBox
        val nameView: TextView
        val arrowView: ImageView

        init {
            nameView = itemView.findViewById<View>(R.id.ac_name) as TextView
            arrowView = itemView.findViewById<View>(R.id.arrow) as ImageView
            checkBox = itemView.findViewById<View>(R.id.checkbox) as CheckBox
        }
    }

    /**
     * Removal goes by each item's checked flag, not by position; the full refresh then rebinds
     * every row, which renumbers the checkbox tags.
     */
    fun removeCheckedItems() {
        items!!.removeAll { it.checked }
        notifyDataSetChanged()
    }

    /**
     * Example: three items give 3 rows in edit mode and 4 in normal mode, the extra one being the
     * add row.
     */
    override fun getItemCount(): Int {
        return if (editMode) {
            items!!.size
        } else {
            items!!.size + 1 //add for plus item
        }
    }

    /**
     * 1 marks the add row and 0 an item row; onCreateViewHolder depends on exactly these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!editMode && position == 0) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ItemViewHolder(inflater.inflate(R.layout.main_item, parent, false))
        } else {
            AddViewHolder(inflater.inflate(R.layout.main_add, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (editMode) {
                val itemHolder = holder as ItemViewHolder
                itemHolder.checkBox.visibility = View.VISIBLE
                itemHolder.arrowView.visibility = View.GONE
                val item = items!![position]
                // The tag is set before isChecked, so if a recycled checkbox fires the shared
                // listener while its state changes, the write lands on this row's current item.
                itemHolder.checkBox.tag = position
                itemHolder.checkBox.isChecked = item.checked
                itemHolder.checkBox.setOnCheckedChangeListener(checkListener)
                itemHolder.nameView.text = items!![position].name
            } else {
                if (position == 0) {
                    // the add item has nothing to bind
                } else {
                    val itemHolder = holder as ItemViewHolder
                    itemHolder.checkBox.visibility = View.GONE
                    itemHolder.arrowView.visibility = View.VISIBLE

                    // Shifted by one for the add row: with three items, position 2 shows items[1].
                    itemHolder.nameView.text = items!![position - 1].name
                }
            }

    }

    /**
     * checkListener is a val, so it is assigned here once, after the constructor properties exist,
     * and passes this adapter to the listener.
     */
    init {
        checkListener = ItemCheckListener(this)

    }
}
