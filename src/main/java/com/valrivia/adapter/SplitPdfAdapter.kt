/*
 * Shows PDFs as rows with name, modified date and size, and marks at most one row as picked. A tap
 * stores the row's position in selectedPosition and reports it through onUiUpdate. The adapter
 * does not redraw rows on its own, so the check icons change only when the listener triggers a
 * rebind. filterList swaps in new content and redraws every row.
 */
package com.valrivia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrivia.R
import com.valrivia.databinding.ItemDocumentBinding
import com.valrivia.model.MergePdfModel
import com.valrivia.utils.CommonMethod
import java.io.File

/**
 * Single-choice list of PDFs: the picked row shows ic_check, every other row ic_un_check.
 */
class SplitPdfAdapter(
    private var list: ArrayList<MergePdfModel>,
    private var onSplitClick: OnSplitClick
) : RecyclerView.Adapter<SplitPdfAdapter.MyViewHolder>() {

    /**
     * -1 matches no position, so every row shows ic_un_check until the first tap.
     */
    private var selectedPosition = -1

    class MyViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Like MergePdfAdapter.filterList, this rewrites the caller's list in place.
     */
    fun filterList(newList: ArrayList<MergePdfModel>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        holder.binding.tvName.text = CommonMethod.getFileName(model.link)
        // A lowercase am or pm in the formatted date is raised to AM or PM.
        holder.binding.tvDate.text = CommonMethod.formatDate(File(model.link.toString()).lastModified()).replace("pm", "PM").replace("am", "AM")
        // A null link is sized as the empty path, which has length 0.
        holder.binding.tvSize.text = CommonMethod.getFileSize(holder.itemView.context, model.link ?: "")
        holder.binding.ivRadioButton.setImageResource(
            if (position == selectedPosition) R.drawable.ic_check else R.drawable.ic_un_check
        )
        holder.itemView.setOnClickListener {
            selectedPosition = position
            onSplitClick.onUiUpdate(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnSplitClick {
        fun onSplitClick(position: Int)
        fun onUiUpdate(position: Int)
    }
}
