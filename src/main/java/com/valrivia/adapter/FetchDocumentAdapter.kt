/*
 * Shows saved document files in a RecyclerView and supports a multi-select mode. A normal tap
 * opens a file through onPdfClick, and the row icon opens a popup whose rename, share, delete and
 * details actions are forwarded by position. A long press switches the adapter into selection mode
 * (isLongClick). From then on, taps on the row or icon flip the model's isSelected, redraw that
 * row and ask the host to refresh its toolbar. The host reads the state the adapter writes into
 * its models (isSelected, position) and is responsible for leaving selection mode.
 */
package com.valrivia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrivia.R
import com.valrivia.databinding.ItemDocumentBinding
import com.valrivia.model.SavedPdfModel
import com.valrivia.utils.CommonMethod

/**
 * filterList changes this list object in place rather than replacing the reference.
 */
class FetchDocumentAdapter(
    private var list: ArrayList<SavedPdfModel>,
    private var onPdfClick: OnPdfCLick
) : RecyclerView.Adapter<FetchDocumentAdapter.MyViewHolder>() {

    /**
     * Every position argument indexes the adapter's current list.
     */
    interface OnPdfCLick {
        fun onPdfClick(position: Int)
        fun onSingleClick(position: Int)
        fun onLongPress(position: Int)
        fun onToolBarUpdate()
        fun onShare(position: Int)
        fun onRename(position: Int)
        fun onDelete(position: Int)
        fun onDetails(position: Int)
    }

    /**
     * Nothing in this adapter sets this back to false, so the host must clear it (and rebind) to
     * leave selection mode.
     */
    var isLongClick = false
    fun filterList(newList: ArrayList<SavedPdfModel>) {
        list.clear()
        list.addAll(newList)
        // Rebinds every visible row, since the whole content may have changed.
        notifyDataSetChanged()
    }

    class MyViewHolder(binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root) {
        val clContainer = binding.clContainer
        val ivDocument = binding.ivDocument
        val tvName = binding.tvName
        val tvDate = binding.tvDate
        val ivRadioButton = binding.ivRadioButton
        val tvSize = binding.tvSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        // Writes the row index back into the model so code holding the model can find its row.
        model.position = position
        holder.tvName.text = model.link?.name
        // A null link gives timestamp 0, and a missing file also reports 0 from lastModified. The
        // formatted text has lowercase am/pm uppercased.
        holder.tvDate.text = CommonMethod.formatDate(model.link?.lastModified() ?: 0).replace("pm", "PM").replace("am", "AM")
        // An empty path is passed when there is no link.
        holder.tvSize.text = CommonMethod.getFileSize(holder.itemView.context, model.link?.absolutePath?:"")
        // Holders are recycled, so both branches set the background and the icon. Otherwise a
        // reused row would keep the previous item's look.
        if (model.isSelected) {
            holder.clContainer.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_light
                )
            )
            holder.ivRadioButton.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_check
                )
            )
        } else {
            holder.clContainer.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
            holder.ivRadioButton.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_three_dot
                )
            )
        }

        // In selection mode the icon acts as a checkbox. Otherwise it opens the action menu.
        holder.ivRadioButton.setOnClickListener {
            if (isLongClick) {
                model.isSelected = !model.isSelected
                notifyItemChanged(position)
                onPdfClick.onToolBarUpdate()
            } else {
                showPopup(holder.itemView.context, it, position)
            }

        }
        holder.itemView.setOnClickListener {
            if (isLongClick) {
                model.isSelected = !model.isSelected
                notifyItemChanged(position)
                onPdfClick.onToolBarUpdate()
            }
            else {
                onPdfClick.onPdfClick(position)
            }
        }
        // Enters selection mode and toggles this row. Returning true consumes the event so the
        // ordinary click listener does not fire as well.
        holder.itemView.setOnLongClickListener {
            isLongClick = true
            model.isSelected = !model.isSelected
            notifyItemChanged(position)
            onPdfClick.onToolBarUpdate()

            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Show a popup menu when the edit icon is clicked
    private fun showPopup(context: Context, v: View, position: Int) {
        // Create a PopupMenu
        val popup = PopupMenu(context, v)

        // Inflate the popup menu XML resource file
        popup.menuInflater.inflate(R.menu.edit_menu, popup.menu)

        // Set a listener to handle menu item clicks
        popup.setOnMenuItemClickListener { menuItem: MenuItem? ->
            when (menuItem?.itemId) {
                R.id.rename -> {
                    onPdfClick.onRename(position)
                    return@setOnMenuItemClickListener true
                }
                R.id.share -> {
                    onPdfClick.onShare(position)
                    return@setOnMenuItemClickListener true
                }
                R.id.delete -> {
                    onPdfClick.onDelete(position)
                    return@setOnMenuItemClickListener true
                }
                R.id.details -> {
                    onPdfClick.onDetails(position)
                    return@setOnMenuItemClickListener true
                }
            }
            // Any other menu id is reported as unhandled.
            false
        }

        // Show the popup menu
        popup.show()
    }
}
