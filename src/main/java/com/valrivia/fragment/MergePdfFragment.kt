/*
 * Shows the device's PDFs as a checkable list, lets the user search it by name, and merges two or
 * more checked files into a new PDF. onCreateView binds the views and calls getData, which loads
 * and sorts the list off the main thread, then builds the adapter, search watcher and button
 * state. The merge button opens a name dialog; confirming it collects the checked links in the
 * background and calls mergePdf. mergePdf sets outputPath, which openSavedFileDialog later reads.
 * pdfList and tempPdfList share the same model objects, so a checked flag set through one is seen
 * through the other.
 */
package com.valrivia.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.R
import com.valrivia.activity.HomeActivity
import com.valrivia.adapter.MergePdfAdapter
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.DialogEnterNameBinding
import com.valrivia.databinding.DialogItemSavedBinding
import com.valrivia.databinding.FragmentMergePdfBinding
import com.valrivia.model.MergePdfModel
import com.valrivia.model.SavedPdfModel
import com.valrivia.utils.CommonMethod
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MergePdfFragment : BaseFragment() {

    private lateinit var binding: FragmentMergePdfBinding
    private lateinit var etEnterName: EditText
    private lateinit var rvMerge: RecyclerView
    /**
     * Filled from storage and handed to the adapter; its elements are also added to tempPdfList,
     * which is the unfiltered source for searching and for counting checked items.
     */
    private var pdfList = ArrayList<MergePdfModel>()
    private var tempPdfList = ArrayList<MergePdfModel>()
    /**
     * Null until mergePdf runs; it then holds the path of the newest merged file, whether or not
     * writing succeeded.
     */
    private var outputPath: String? = null
    /**
     * Assigned only inside getData's main-thread block. The merge button needs two checked items
     * in tempPdfList, which is empty until that block runs, so the merge path cannot reach the
     * adapter before it exists.
     */
    private lateinit var mergePdfAdapter: MergePdfAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMergePdfBinding.inflate(inflater, container, false)
        rvMerge = binding.rvMergeList
        etEnterName = binding.etEnterName
        // The flag is true only while popBackStack runs and is reset right after.
        binding.toolbar.setNavigationOnClickListener {
            HomeActivity.isBackFromFragment = true
            findNavController().popBackStack()
            HomeActivity.isBackFromFragment = false
        }

        getData()

        // The count is checked here as well as through the button's clickable state; with fewer
        // than two checked files a tap does nothing.
        binding.btnMergePdf.setOnClickListener {
            val count = tempPdfList.count { it.isChecked }
            if (count >= 2) {
                openEnterFileNameDialog()
            }
        }

        AdMobUtil.screenOpenCount(requireActivity())
        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)

        return binding.root
    }

    /**
     * Matches case-insensitively on the file name taken from each link, as a substring. For
     * example, "INV" matches "invoice_march.pdf". The placeholder is shown exactly when nothing
     * matches.
     */
    private fun filter(text: String) {
        val filteredList = ArrayList<MergePdfModel>()
        for (item in tempPdfList) {
            val fileName = CommonMethod.getFileName(item.link).lowercase(Locale.ROOT)
            if (fileName.contains(text.lowercase(Locale.ROOT))) {
                filteredList.add(item)
            }
        }

        if (filteredList.isEmpty()) {
            binding.tvPlaceHolder.visibility = View.VISIBLE
        } else {
            binding.tvPlaceHolder.visibility = View.GONE
        }
        mergePdfAdapter.filterList(filteredList)
    }

    /**
     * Empties the search field after any saved view state is applied, so a restored query does not
     * stay in the box.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.etEnterName.setText("")
    }


    private fun getData() {
        // Taken now: the sort below may still be running when this screen is left, and the view
        // setup after it is skipped then.
        val context = requireContext()
        // The context captured above is used here because this block runs off the main thread and
        // may outlive the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            pdfList = CommonMethod.getPdfList()

            // The sort is skipped for zero or one item. Otherwise newest comes first; an entry
            // whose lastModified is null compares lowest and so ends up last.
            if(pdfList.size > 1) {
                pdfList.sortByDescending {
                    DocumentFile.fromSingleUri(
                        context,
                        Uri.parse(it.link)
                    )?.lastModified()
                }
            }

            withContext(Dispatchers.Main) {
                // Copies references, not models, so toggling isChecked on a pdfList element
                // changes the same object in tempPdfList.
                tempPdfList.addAll(pdfList)
                mergePdfAdapter = MergePdfAdapter(pdfList, object : MergePdfAdapter.OnItemClick {
                    override fun onUiUpdate(position: Int) {
                        // Flips the item's flag, then recounts across the whole unfiltered list.
                        // For example, with one file already checked, checking a second gives a
                        // count of 2, and the button turns gradient and clickable. Unchecking
                        // either file drops the count to 1 and grays the button again.
                        pdfList[position].isChecked = !pdfList[position].isChecked
                        mergePdfAdapter.notifyItemChanged(position)
                        val count = tempPdfList.count { it.isChecked }
                        if (count >= 2) {
                            binding.btnMergePdf.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient)
                            binding.btnMergePdf.isClickable = true
                            binding.btnMergePdf.isFocusable = true
                        } else {
                            binding.btnMergePdf.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray)
                            binding.btnMergePdf.isClickable = false
                            binding.btnMergePdf.isFocusable = false
                        }
                    }
                })
                // The placeholder is only turned on here; the search watcher and filter hide it
                // again.
                if (pdfList.isEmpty()) {
                    binding.tvPlaceHolder.visibility = View.VISIBLE
                }
                rvMerge.adapter = mergePdfAdapter

                etEnterName.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty query restores the full list and hides the placeholder without
                        // running filter.
                        if (s.isNullOrEmpty()) {
                            binding.tvPlaceHolder.visibility = View.GONE
                            mergePdfAdapter.filterList(tempPdfList)
                        } else {
                            filter(s.toString())
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                // Sets the starting button state from the freshly loaded flags, using the same
                // threshold of two as onUiUpdate.
                val count = pdfList.count { it.isChecked }
                if (count >= 2) {
                    binding.btnMergePdf.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient)
                    binding.btnMergePdf.isClickable = true
                    binding.btnMergePdf.isFocusable = true
                } else {
                    binding.btnMergePdf.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray)
                    binding.btnMergePdf.isClickable = false
                    binding.btnMergePdf.isFocusable = false
                }
            }
        }
    }

    private fun openEnterFileNameDialog() {

        // This local binding shadows the fragment's field, so the fragment's views are reached
        // below through this@MergePdfFragment.
        val binding = DialogEnterNameBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // The raw text is checked for emptiness before trimming; the trimmed text is used for
            // both the duplicate check and the file name.
            if (binding.etEnterName.text.isNullOrEmpty()) {
                binding.etEnterName.error = getString(R.string.enter_file_name)
                return@setOnClickListener
            }
            val savedPdfList = ArrayList<SavedPdfModel>()
            CommonMethod.getAllSavedPdf(savedPdfList)
            // Any saved file with the same name rejects the confirm and keeps the dialog open.
            for (model in savedPdfList) {
                val filePath = model.link?.absolutePath
                // An exact, case-sensitive match against saved file names, using the name trimmed
                // as it is saved, plus ".pdf".
                if (CommonMethod.getFileName(filePath) == binding.etEnterName.text.trim().toString() + ".pdf") {
                    binding.etEnterName.error = getString(R.string.already_exist)
                    return@setOnClickListener
                }
            }
            // The dialog is dismissed before merging starts, so failures are reported only through
            // mergePdf's snackbar.
            dialog.dismiss()

            // This scope is not tied to the fragment's lifecycle, so the merge finishes even if
            // the screen is left. The UI steps afterwards run only while isAdded is true.
            CoroutineScope(Dispatchers.IO).launch {
                // Fresh models carry only the link, and they follow pdfList order, which is the
                // newest-first list order, not the order in which the files were checked.
                val newList = ArrayList<MergePdfModel>()
                for (pdf in pdfList) {
                    if (pdf.isChecked) {
                        val model = MergePdfModel()
                        model.link = pdf.link
                        newList.add(model)
                    }
                }
                val merged = mergePdf(binding.etEnterName.text.trim(), newList)

                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        this@MergePdfFragment.binding.btnMergePdf.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.color.grey_1
                            )
                        this@MergePdfFragment.binding.btnMergePdf.isClickable = false
                        this@MergePdfFragment.binding.btnMergePdf.isFocusable = false
                    }

                    // Selection is cleared in both lists even when the fragment is detached, so
                    // the next merge starts with nothing checked.
                    for (i in 0 until pdfList.size) {
                        pdfList[i].isChecked = false
                    }
                    for (i in 0 until tempPdfList.size) {
                        tempPdfList[i].isChecked = false
                    }
                    if (isAdded) {
                        mergePdfAdapter.notifyDataSetChanged()
                        // The saved dialog and interstitial appear only after a successful write,
                        // because openSavedFileDialog reads the outputPath that this merge set.
                        if (merged) {
                            openSavedFileDialog()
                            AdMobUtil.showInterstitial(requireActivity())
                        }
                    }

                }
            }
        }

        // A transparent background inset by 50 pixels on every side leaves a margin around the
        // dialog content.
        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    private fun openSavedFileDialog() {

        val dialogBinding =
            DialogItemSavedBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // A null outputPath becomes an empty path, so the date and size fall back to whatever
        // CommonMethod and File return for an empty path.
        val file = File(outputPath ?: "")

        val dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()

        dialogBinding.tvFileName.text = CommonMethod.getFileName(outputPath)
        dialogBinding.tvDate.text = "Date: ${CommonMethod.formatDate(file.lastModified())}"
        dialogBinding.tvSize.text =
            "Size: ${CommonMethod.getFileSize(requireContext(), outputPath ?: "")}"

        dialogBinding.tvConfirm.setOnClickListener {
            // Opens the merged file as a PDF and then closes the dialog.
            CommonMethod.openFile(requireActivity(), outputPath, CommonMethod.FileType.e_PDF)
            dialog.dismiss()
        }

        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    /**
     * Builds the merged file from every page of each source in list order. The output path is the
     * storage path string, the trimmed name and ".pdf" joined directly, with no separator added
     * here. Any exception is printed and shown as a file access error. Returns whether the file was
     * written, which the caller needs before it shows the saved dialog.
     */
    private fun mergePdf(fileName: CharSequence, newList: ArrayList<MergePdfModel>): Boolean {
        // Taken first: this runs in the background, and the screen may be left meanwhile.
        val activity = requireActivity()
        try {
            val doc = Document()
            // The path is stored before the output stream opens, so after a failure outputPath
            // still names the file that was attempted.
            outputPath =
                CommonMethod.getDefaultStorageFile() + fileName + ".pdf"
            val copy = PdfCopy(doc, FileOutputStream(outputPath))
            // The document must be open before any page can be added through the copy.
            doc.open()

            for (modelItem in newList) {
                val reader = PdfReader(modelItem.link)
                val n = reader.numberOfPages
                // iText numbers pages from 1, so a 3-page source imports pages 1, 2 and 3,
                // appended after every page of the earlier sources.
                for (i in 1..n) {
                    val page = copy.getImportedPage(reader, i)
                    copy.addPage(page)
                }
                // The reader is freed from the copy before it is closed, so the copy no longer
                // holds this source's data.
                copy.freeReader(reader)
                reader.close()
            }

            // Closing the document finishes the output PDF and closes its stream.
            doc.close()
            CommonMethod.showSnackBar(activity, R.string.merge_pdf)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached only when an exception occurs, because the successful path returns
        // inside try.
        CommonMethod.showSnackBar(activity, R.string.file_access_error)
        return false
    }

    override fun onStop() {
        super.onStop()
    }


}
