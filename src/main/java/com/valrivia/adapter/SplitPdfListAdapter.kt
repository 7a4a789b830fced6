/*
 * Lists file paths as rows with name, modified date and size, reusing the pick-list row layout
 * with its check icon hidden. A tap reports the row's position rather than its path to onPdfOpen,
 * so the listener has to index the same list it handed the adapter.
 */
package com.valrivia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrivia.databinding.ItemDocumentBinding
import com.valrivia.utils.CommonMethod
import java.io.File

/**
 * The files a split wrote, given as paths; tapping a row opens it.
 */
class SplitPdfListAdapter(
    private var list: ArrayList<String>,
    private var onOpenPdf: OnOpenPdf
) : RecyclerView.Adapter<SplitPdfListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val path = list[position]
        holder.binding.tvName.text = CommonMethod.getFileName(path)
        // A lowercase am or pm in the date is shown as AM or PM.
        holder.binding.tvDate.text = CommonMethod.formatDate(File(path).lastModified()).replace("pm", "PM").replace("am", "AM")
        holder.binding.tvSize.text = CommonMethod.getFileSize(holder.itemView.context, path)
        // GONE, not INVISIBLE, so the icon leaves no empty space in the row.
        holder.binding.ivRadioButton.visibility = View.GONE
        holder.itemView.setOnClickListener { onOpenPdf.onPdfOpen(position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnOpenPdf {
        fun onPdfOpen(position: Int)
    }
}
