/*
 * Lists the device's PDFs newest first, lets the user narrow them by file name and pick one, then
 * opens the split-process screen with that file's link. Listing and sorting run on the IO
 * dispatcher, and the adapter and search box are wired up on Main once the list is ready. The
 * picked file's index is kept in pdfPosition, and the Split button uses it. A file chosen through
 * openFileLauncher goes through getDefaultSplitConfig, which builds a comma-separated list of
 * every page number, and then splitPdf. splitPdf checks that list with isInputValid and
 * checkRangeValidity before writing one output PDF per entry.
 */
package com.valrivia.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.R
import com.valrivia.activity.HomeActivity
import com.valrivia.adapter.SplitPdfAdapter
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.FragmentSplitPdfBinding
import com.valrivia.model.MergePdfModel
import com.valrivia.utils.CommonMethod
import com.valrivia.utils.RealPathUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplitPdfFragment : BaseFragment() {
    /**
     * Result codes from checkRangeValidity, which isInputValid turns into snackbar messages. Only
     * NO_ERROR lets a split go ahead, and the other values only need to differ from each other.
     */
    companion object {
        const val NO_ERROR = 0
        const val ERROR_INVALID_INPUT = 3
        const val ERROR_PAGE_NUMBER = 1
        const val ERROR_PAGE_RANGE = 2
    }

    private lateinit var binding: FragmentSplitPdfBinding
    private lateinit var splitAdapter: SplitPdfAdapter
    private lateinit var rvSplit: RecyclerView
    private val pdfExtension: String = ".pdf"

    /**
     * Replaced on the IO thread by getData with the sorted list given to the adapter.
     */
    var list: ArrayList<MergePdfModel> = ArrayList()
    private var tempPdfList: ArrayList<MergePdfModel> = ArrayList()
    /**
     * -1 means no file is selected, and the Split button does nothing until onUiUpdate sets a
     * position.
     */
    var pdfPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplitPdfBinding.inflate(inflater, container, false)
        // The static flag is true only while popBackStack runs, so anything that reads it must do
        // so during that call.
        binding.toolbar.setNavigationOnClickListener {
            HomeActivity.isBackFromFragment = true
            findNavController().popBackStack()
            HomeActivity.isBackFromFragment = false
        }
        // The fragment can outlive its view on the back stack, so an index left from the last view
        // would point into a list that getData is about to replace.
        pdfPosition = -1
        rvSplit = binding.rvSplitList
        getData()

        binding.btnSplitPdf.setOnClickListener {
            if(pdfPosition != -1) {
                // The destination reads the selected file's link under the key "pdf_link".
                val bundle = bundleOf("pdf_link" to list[pdfPosition].link)
                findNavController().navigate(
                    R.id.splitPdfProcessFragment,
                    bundle
                )
            }
        }
        AdMobUtil.screenOpenCount(requireActivity())

        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)
        return binding.root
    }

    private fun getData() {
        // Listing files and reading their modification times run off the main thread, and only the
        // adapter and view setup move back to Main. The context is taken now, as the sort may
        // still be running when this screen is left.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            list = CommonMethod.getPdfList()
            // Files whose lastModified key is null compare below any timestamp, so the descending
            // sort puts them last. Lists of zero or one item skip the sort.
            if (list.size > 1)
                list.sortByDescending { item ->
                    DocumentFile.fromSingleUri(
                        context, Uri.parse(item.link)
                    )?.lastModified()
                }
            withContext(Dispatchers.Main) {
                // The unfiltered copy that search filters from and an empty search restores;
                // pdfPosition indexes list, the adapter's narrowed list. A view made again, as on
                // returning from the next screen, fills it anew.
                tempPdfList.clear()
                tempPdfList.addAll(CommonMethod.getPdfList())

                splitAdapter = SplitPdfAdapter(list, object : SplitPdfAdapter.OnSplitClick {
                    override fun onUiUpdate(position: Int) {
                        // Every row is rebound so the adapter can draw the new selection, and the
                        // button then takes its enabled look.
                        pdfPosition = position
                        splitAdapter.notifyDataSetChanged()
                        binding.btnSplitPdf.background = ContextCompat.getDrawable(
                            requireContext(), R.drawable.bg_gradient
                        )
                        binding.btnSplitPdf.isClickable = true
                        binding.btnSplitPdf.isFocusable = true
                    }

                    override fun onSplitClick(position: Int) {
                    }
                })
                rvSplit.adapter = splitAdapter
                binding.etEnterName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Any text filters by name, and clearing the box hides the no-results
                        // label and shows the full copy again.
                        if (!s.isNullOrEmpty()) {
                            filter(s.toString())
                        } else {
                            binding.tvPlaceHolder.visibility = View.GONE
                            splitAdapter.filterList(tempPdfList)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }
    }

    /**
     * Matches by substring on the file name with case ignored. Lowercasing with Locale.ROOT keeps
     * matches the same in every device language, so "rep" matches "Report.pdf". When nothing
     * matches, the placeholder is shown and the adapter gets an empty list.
     */
    fun filter(text: String) {
        val filteredList: ArrayList<MergePdfModel> = ArrayList()
        for (item in tempPdfList) {
            if (CommonMethod.getFileName(item.link)
                    .lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
            ) {
                filteredList.add(item)
            }
        }
        if (filteredList.isEmpty()) {
            binding.tvPlaceHolder.visibility = View.VISIBLE
        } else {
            binding.tvPlaceHolder.visibility = View.GONE
        }
        splitAdapter.filterList(filteredList)
    }

    /**
     * Returns "1,2,...,n" for an n-page file, so a 3-page file gives "1,2,3" and a split into
     * single pages. A null path gives an empty string. Any failure while opening or rendering,
     * such as a password-protected file, shows the encrypted-PDF message and returns null.
     */
    private fun getDefaultSplitConfig(mPath: String?): String? {
        val sb = StringBuilder()
        try {
            val descriptor = if (mPath != null) {
                ParcelFileDescriptor.open(
                    File(mPath),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            } else null
            if (descriptor != null) {
                val renderer = PdfRenderer(descriptor)
                // Only the page count is needed, so the renderer and descriptor are closed before
                // the string is built.
                val count = renderer.pageCount
                renderer.close()
                descriptor.close()
                for (i in 1..count) {
                    // The last number is added without a trailing comma, because a trailing comma
                    // would leave an empty entry after splitting.
                    if (i == count) {
                        sb.append(i)
                    } else {
                        sb.append(i).append(",")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonMethod.showSnackBar(requireActivity(), R.string.encrypted_pdf)
            return null
        }
        return sb.toString()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A result with no Uri resolves from Uri.EMPTY. A null config
     * becomes "", which splits into one empty entry that checkRangeValidity rejects as invalid
     * input.
     */
    private val openFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                val mPath =
                    RealPathUtil.getInstance().getRealFilePath(requireContext(), data?.data ?: Uri.EMPTY)

                splitPdf(mPath, getDefaultSplitConfig(mPath) ?: "")
            }
        }

    /**
     * Whitespace is removed before splitting on commas, so "1, 3-5" becomes ["1", "3-5"]. Returns
     * the paths of the files written. A null path, or input that fails validation, writes nothing
     * and returns an empty list.
     */
    private fun splitPdf(path: String?, splitDetail: String): ArrayList<String> {
        val pageRanges: MutableList<String> = ArrayList()
        val listPath = ArrayList<String>()
        val result = splitDetail.replace("\\s+".toRegex(), "")
        pageRanges.addAll(result.split(",").map { it.trim() })

        if (path != null) {
            // Validation opens its own reader only to count pages, so ranges are checked before
            // any output file is created.
            if (isInputValid(path, pageRanges))
                try {
                    val file = CommonMethod.getDefaultStorageFile()

                    // iText page numbers start at 1, which matches the 1-based entries that
                    // checkRangeValidity accepts.
                    val inputPdf = PdfReader(path)

                    for (item in pageRanges) {
                        // Output names come from replacing ".pdf", in any case, in this name with
                        // the page or range suffix. For "report.pdf", entry "3" writes
                        // "report_3.pdf" and entry "2-4" writes "report_2-4.pdf".
                        val documentName = "$file${CommonMethod.getFileName(path)}"

                        // A single-page document cannot be split
                        if (inputPdf.numberOfPages > 1) {
                            // Each entry gets its own Document and PdfCopy, so each entry becomes
                            // a separate output file.
                            if (!item.contains(
                                    "-"
                                )
                            ) {
                                val pageRange = item.toInt()
                                val document = Document()
                                // replace swaps every occurrence of ".pdf", so a name that
                                // contains it twice gets the suffix twice. Repeated entries such
                                // as "2,2" produce the same path, and FileOutputStream overwrites
                                // the earlier file.
                                val split =
                                    documentName.replace(pdfExtension, "_${pageRange}${pdfExtension}", ignoreCase = true)
                                val copy =
                                    PdfCopy(document, FileOutputStream(split))
                                // Closing the document after the page is added writes out and
                                // closes the copy.
                                document.open()
                                copy.addPage(copy.getImportedPage(inputPdf, pageRange))
                                document.close()
                                listPath.add(split)
                            } else {
                                // Splits at the first hyphen, so "2-4" gives pages 2 and 4.
                                // Validation has already rejected forms such as "5-" or "2-4-6".
                                val startingPage = item.substring(0, item.indexOf("-")).toInt()
                                val endingPage = item.substring(item.indexOf("-") + 1).toInt()

                                // A range covering the whole document would just copy it
                                if (inputPdf.numberOfPages == (endingPage - startingPage + 1)) {
                                    CommonMethod.showSnackBar(
                                        requireActivity(),
                                        R.string.split_range_alert
                                    )
                                    // Only this entry is skipped, and later entries are still
                                    // written.
                                    continue
                                }
                                val document = Document()

                                val split =
                                    documentName.replace(
                                        pdfExtension,
                                        "_${startingPage}-${endingPage}${pdfExtension}",
                                        ignoreCase = true
                                    )
                                val copy =
                                    PdfCopy(
                                        document,
                                        FileOutputStream(split)
                                    )
                                document.open()
                                // Both ends are included, so "2-4" copies pages 2, 3 and 4 in
                                // order into one file.
                                for (i in startingPage..endingPage) {
                                    copy.addPage(copy.getImportedPage(inputPdf, i))
                                }

                                document.close()
                                listPath.add(split)
                            }
                        }else{
                            // The page-count check sits inside the loop, so a one-page file shows
                            // this alert once per entry, and the split_pdf message still follows.
                            CommonMethod.showSnackBar(
                                requireActivity(),
                                R.string.split_one_page_pdf_alert
                            )
                        }
                    }
                    inputPdf.close()
                    CommonMethod.showSnackBar(requireActivity(), R.string.split_pdf)

                } catch (e: IOException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(requireActivity(), R.string.file_access_error)
                } catch (e: DocumentException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(requireActivity(), R.string.file_access_error)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(requireActivity(), R.string.file_access_error)
                }
        }
        return listPath
    }

    /**
     * The finally block closes the reader on every return. An IOException while opening the file
     * returns false with no message, because only the stack trace is printed.
     */
    private fun isInputValid(
        path: String,
        ranges: List<String>
    ): Boolean {
        var pdfDocument: PdfReader? = null
        try {
            pdfDocument = PdfReader(path)
            when (checkRangeValidity(pdfDocument.numberOfPages, ranges)) {
                NO_ERROR -> return true
                ERROR_PAGE_NUMBER -> {
                    CommonMethod.showSnackBar(requireActivity(), R.string.error_page_number)
                    return false
                }
                ERROR_PAGE_RANGE -> {
                    CommonMethod.showSnackBar(requireActivity(), R.string.error_page_range)
                    return false
                }
                ERROR_INVALID_INPUT -> {
                    CommonMethod.showSnackBar(requireActivity(), R.string.error_invalid_input)
                    return false
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            pdfDocument?.close()
        }
        return false
    }

    /**
     * The first entry that fails decides the code. A single page must be from 1 to numOfPages. A
     * range needs both ends in that span and a start below its end. For a 10-page file, "2,12"
     * gives ERROR_PAGE_NUMBER, "4-2" or "3-3" gives ERROR_PAGE_RANGE, and "-3" parses its empty
     * start as invalid input.
     */
    private fun checkRangeValidity(
        numOfPages: Int,
        ranges: List<String>
    ): Int {
        // Input from splitPdf always holds at least one entry, so an empty string fails at toInt
        // instead of here.
        if (ranges.isEmpty()) return ERROR_INVALID_INPUT
        var startingPage: Int
        var endingPage: Int
        for (range in ranges) {
            if (!range.contains("-")) {
                try {
                    startingPage = range.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                }
                if (startingPage > numOfPages || startingPage == 0) return ERROR_PAGE_NUMBER
            } else {
                try {
                    startingPage = range.substring(0, range.indexOf("-")).toInt()
                    endingPage = range.substring(range.indexOf("-") + 1).toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                } catch (e: StringIndexOutOfBoundsException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                }
                if (startingPage > numOfPages || endingPage > numOfPages
                    || startingPage == 0 || endingPage == 0
                ) {
                    return ERROR_PAGE_NUMBER
                } else if (startingPage >= endingPage) {
                    return ERROR_PAGE_RANGE
                }
            }
        }
        return NO_ERROR
    }


    /**
     * The base call restores the search box's saved text, so clearing it afterwards starts each
     * restored view with an empty query. If the watcher is already attached, the empty text also
     * shows the full list again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.etEnterName.setText("")
    }


}
