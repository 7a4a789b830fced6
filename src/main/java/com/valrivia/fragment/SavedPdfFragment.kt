/*
 * Shows the saved PDF files in a list and lets the user open, share, rename, delete and inspect
 * each one, search them by name, and delete several at once after selecting them. getAllSavedFiles
 * reads the files off the main thread and then fills both list and tempList with the same models,
 * newest first. The adapter shows list, while the search box filters tempList. Each model's
 * isSelected flag drives the cancel and delete toolbar buttons through updateToolBar. The lists
 * are reloaded on resume, on pause and after every delete, rename or cancel.
 */
package com.valrivia.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.R
import com.valrivia.adapter.FetchDocumentAdapter
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.DialogDetailsBinding
import com.valrivia.databinding.DialogEnterSavedRenameBinding
import com.valrivia.databinding.FragmentSavedPdfBinding
import com.valrivia.model.SavedPdfModel
import com.valrivia.utils.CommonMethod
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedPdfFragment : BaseFragment() {

    /**
     * The adapter is built on this exact list, and its callbacks read it by the position they are
     * given, so refilling it in place is how new data reaches the screen.
     */
    val list = ArrayList<SavedPdfModel>()
    /**
     * Holds the full set from the last load. Search matches against it, and clearing the query
     * restores it, so filtering never loses entries.
     */
    val tempList = ArrayList<SavedPdfModel>()
    lateinit var tvPlaceHolder: TextView
    private lateinit var rvSavedPdf: RecyclerView
    private lateinit var binding: FragmentSavedPdfBinding
    lateinit var fetchDocumentAdapter: FetchDocumentAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSavedPdfBinding.inflate(inflater, container, false)
        tvPlaceHolder = binding.tvPlaceHolder
        rvSavedPdf = binding.rvSavedPdf

        // Because the adapter receives list itself rather than a copy, getAllSavedFiles only has
        // to refill it and call notifyDataSetChanged; no new adapter is needed.
        fetchDocumentAdapter = FetchDocumentAdapter(
            list,
            object : FetchDocumentAdapter.OnPdfCLick {
                override fun onPdfClick(position: Int) {
                    // A null link passes a null path through to CommonMethod.openFile.
                    CommonMethod.openFile(
                        requireActivity(),
                        list[position].link?.absolutePath,
                        CommonMethod.FileType.e_PDF,
                    )
                }

                override fun onLongPress(position: Int) {

                }

                override fun onRename(position: Int) {
                    openRenameDialog(position)
                }

                // The deletion is confirmed first, then run on IO, and the list is reloaded on
                // Main once the file is gone.
                override fun onDelete(position: Int) {
                    MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.delete_file))
                        .setMessage(getString(R.string.do_you_want_to_delete_the_file))
                        .setPositiveButton(getString(R.string.delete)) { _, _ ->
                            CoroutineScope(Dispatchers.IO).launch {
                                CommonMethod.deleteFile(list[position].link?.absolutePath ?: "")

                                // This switches back to Main because getAllSavedFiles clears the
                                // lists the adapter reads on whatever thread calls it.
                                withContext(Dispatchers.Main) {
                                    getAllSavedFiles()
                                }
                            }
                        }.setNegativeButton(getString(R.string.cancel), null).show()
                }

                override fun onDetails(position: Int) {
                    openDetailDialog(position)
                }

                override fun onSingleClick(position: Int) {

                }

                override fun onShare(position: Int) {
                    CommonMethod.startFileShareIntent(
                        requireActivity(),
                        list[position].link?.absolutePath ?: ""
                    )
                }

                // Answered by recounting the selections in list and showing or hiding the toolbar
                // buttons to match.
                override fun onToolBarUpdate() {
                    updateToolBar()
                }

            },
        )
        rvSavedPdf.adapter = fetchDocumentAdapter
        binding.etEnterName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query shows the whole loaded set again, and the placeholder appears
                // only if nothing was loaded at all.
                if (s == null || s.isEmpty()) {
                    tvPlaceHolder.isVisible = tempList.isEmpty()
                    fetchDocumentAdapter.filterList(tempList)
                } else {
                    filter(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Loads a standard banner ad into the frame at the bottom of the layout.
        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)
        binding.ivCancel.setOnClickListener {
            // The reload empties list on this thread at once, so the updateToolBar call that
            // follows counts zero selections, hides both buttons and turns off long-click mode.
            getAllSavedFiles()
            updateToolBar()
        }
        binding.ivDelete.setOnClickListener {
            // The count only picks the wording. For example, 2 selected uses the plural title and
            // message, while 1 selected uses the singular ones.
            var selectedCount = 0
            list.forEach {
                if (it.isSelected)
                    selectedCount++
            }
            MaterialAlertDialogBuilder(requireContext()).setTitle(if (selectedCount > 1) getString(R.string.delete_files) else getString(R.string.delete_file))
                .setMessage(
                    if (selectedCount > 1) getString(R.string.do_you_want_to_delete_the_files) else getString(
                        R.string.do_you_want_to_delete_the_file
                    )
                )
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    // Taken from tempList, which holds the same model objects as list after the
                    // last load, so selections made through the adapter are seen here even while a
                    // search narrows the view. It is read here, on the main thread, as a reload
                    // empties it.
                    val selected = tempList.filter { it.isSelected }
                    CoroutineScope(Dispatchers.IO).launch {
                        selected.forEach {
                            CommonMethod.deleteFile(it.link?.absolutePath ?: "")
                        }
                        withContext(Dispatchers.Main) {
                            getAllSavedFiles()
                            // At this point getAllSavedFiles has just emptied list again, so the
                            // toolbar is reset to its unselected state while the new load is still
                            // running.
                            updateToolBar()
                        }
                    }
                }.setNegativeButton(getString(R.string.cancel), null).show()
        }
        return binding.root
    }

    /**
     * With at least one selected model in list, both buttons are shown. With none, they are hidden
     * and the adapter's isLongClick is set back to false.
     */
    fun updateToolBar() {
        var selectedCount = 0
        list.forEach {
            if (it.isSelected)
                selectedCount++
        }
        if (selectedCount > 0) {
            binding.ivCancel.isVisible = true
            binding.ivDelete.isVisible = true
        } else {
            fetchDocumentAdapter.isLongClick = false
            binding.ivCancel.isVisible = false
            binding.ivDelete.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up files added, renamed or removed while the fragment was not in
        // front.
        getAllSavedFiles()
    }

    /**
     * The match is a case-insensitive substring test on the file name. For example, the query
     * "Rep" becomes "rep" and matches a name such as "Report". Matches keep the newest-first order
     * of tempList.
     */
    private fun filter(text: String) {
        val filteredList = ArrayList<SavedPdfModel>()

        tempList.forEach {
            if (CommonMethod.getFileName(it.link?.absolutePath).lowercase()
                    .contains(text.lowercase())
            ) {
                filteredList.add(it)
            }
        }

        // The placeholder text doubles as the "no results" state while a search is active.
        tvPlaceHolder.isVisible = filteredList.isEmpty()

        fetchDocumentAdapter.filterList(filteredList)
    }

    /**
     * Reads every field from the model at the given position in list and fills a cancelable dialog
     * with them.
     */
    private fun openDetailDialog(position: Int) {
        val binding = DialogDetailsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(true).setView(binding.root).create()
        binding.tvName.text = list[position].link?.name
        // A missing link falls back to 0L before formatting. The replacements make any lowercase
        // "am" or "pm" in the formatted text uppercase.
        binding.tvModified.text = CommonMethod.formatDate(
            list[position].link?.lastModified()
                ?: 0L
        ).replace("pm", "PM").replace("am", "AM")
        binding.tvSize.text =
            CommonMethod.getFileSize(requireContext(), list[position].link?.absolutePath ?: "")
        binding.tvPath.text = list[position].link?.absolutePath
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvOpen.setOnClickListener {
            CommonMethod.openFile(
                requireActivity(),
                list[position].link?.absolutePath,
                CommonMethod.FileType.e_PDF,
            )
            dialog.dismiss()
        }
        // Puts a 50-pixel transparent inset on every side, so the dialog's own layout draws with a
        // margin instead of the default window background.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    /**
     * Both lists are emptied on the calling thread. The files are read and sorted on IO, then
     * both lists are refilled on Main, where the adapter and search read them, so both share one
     * order, newest first.
     */
    fun getAllSavedFiles() {
        tempList.clear()
        list.clear()
        // A new scope is created on every call, so overlapping reloads can run at the same time;
        // the clear-before-fill on Main keeps them from leaving duplicates.
        CoroutineScope(Dispatchers.IO).launch {
            val files = ArrayList<SavedPdfModel>()
            CommonMethod.getAllSavedPdf(files)
            // sortByDescending on the last-modified time places models whose link is null after
            // the rest, since a null compares as smaller.
            if (files.size > 1)
                files.sortByDescending { it.link?.lastModified() }
            withContext(Dispatchers.Main) {
                // Cleared again, as another reload may have filled them meanwhile.
                list.clear()
                list.addAll(files)
                tempList.clear()
                tempList.addAll(files)
                // The whole list is redrawn, because its contents were replaced rather than
                // edited.
                fetchDocumentAdapter.notifyDataSetChanged()

                tvPlaceHolder.isVisible = list.isEmpty()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so it closes only through confirm or
     * cancel. The name field starts out as the current name without its extension.
     */
    private fun openRenameDialog(position: Int) {
        val binding = DialogEnterSavedRenameBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false).setView(binding.root).create()
        val model = list[position]
        binding.tvFileName.text = buildString {
            append("File name: ")
            append(CommonMethod.fileNameWithoutExtension(CommonMethod.getFileName(model.link?.absolutePath)))
        }
        val file = File(list[position].link?.absolutePath ?: "")
        binding.tvDate.text = buildString {
            append("Date: ")
            append(CommonMethod.formatDate(file.lastModified()))
        }
        binding.tvSize.text = buildString {
            append("Size: ")
            append(CommonMethod.getFileSize(requireContext(), list[position].link?.absolutePath ?: ""))
        }
        binding.etEnterName.setText(
            CommonMethod.fileNameWithoutExtension(CommonMethod.getFileName(model.link?.absolutePath))
        )
        binding.tvConfirm.setOnClickListener {
            // An empty field shows an error on the input and returns early, leaving the dialog
            // open for another try.
            if (binding.etEnterName.text.isNullOrEmpty()) {
                binding.etEnterName.error = getString(R.string.please_enter_name)
                return@setOnClickListener
            }
            // The dialog is dismissed right after the rename is queued, without waiting for it.
            // The list is refreshed once the rename returns on IO.
            CoroutineScope(Dispatchers.IO).launch {
                CommonMethod.renameFile(
                    list[position].link?.absolutePath ?: "",
                    binding.etEnterName.text.toString().trim()
                )
                withContext(Dispatchers.Main) {
                    getAllSavedFiles()
                }
            }
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    override fun onPause() {
        // The reload is started before super.onPause, which also clears any selection state the
        // moment the fragment leaves the screen.
        getAllSavedFiles()
        super.onPause()
    }
}
