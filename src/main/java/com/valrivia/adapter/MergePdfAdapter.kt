/*
 * Lists candidate files for merging, each with a check or uncheck icon taken from the model's
 * isChecked. Tapping the icon only reports the position through onUiUpdate. The adapter never
 * changes isChecked itself, so the host must flip the flag and notify the adapter for the icon to
 * change. filterList swaps the content in place and rebinds all rows.
 */
package com.valrivia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrivia.R
import com.valrivia.databinding.ItemDocumentBinding
import com.valrivia.model.MergePdfModel
import com.valrivia.utils.CommonMethod
import java.io.File

class MergePdfAdapter(
    private var list: ArrayList<MergePdfModel>,
    private var onItemClick: OnItemClick
) : RecyclerView.Adapter<MergePdfAdapter.MyViewHolder>() {

    class MyViewHolder(binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivDocument = binding.ivDocument
        val ivRadioButton = binding.ivRadioButton
        val tvName = binding.tvName
        val tvDate = binding.tvDate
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

    /**
     * Clears and refills the same list object, then rebinds every row.
     */
    fun filterList(newList: ArrayList<MergePdfModel>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        // Built from the link's string form and used only to read the modification time shown
        // below.
        val file = File(model.link.toString())
        holder.tvName.text = CommonMethod.getFileName(model.link)
        holder.tvDate.text = CommonMethod.formatDate(file.lastModified()).replace("pm", "PM").replace("am", "AM")
        holder.tvSize.text = CommonMethod.getFileSize(holder.itemView.context,model.link?:"")


        // Set on every bind so a recycled holder never keeps another item's check state.
        holder.ivRadioButton.setImageDrawable(
            if (model.isChecked) ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_check
            ) else
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_un_check)
        )
        // Only reports the tap. The model and the redraw are left to the host.
        holder.ivRadioButton.setOnClickListener {
            onItemClick.onUiUpdate(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    interface OnItemClick {
        fun onUiUpdate(position: Int)
    }

}
