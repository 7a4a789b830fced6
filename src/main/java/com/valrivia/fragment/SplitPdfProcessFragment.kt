/*
 * Shows the details of one PDF file, whose path arrives in the fragment arguments, and splits it
 * into separate PDF files using iText. onCreateView reads the path, builds a progress dialog and
 * fills the header and the range field. The range field is prefilled with every page number,
 * separated by commas. A button press starts an IO coroutine that calls splitPdf. splitPdf
 * validates the entries through isInputValid and checkRangeValidity, then writes one file per
 * single page or "start-end" range and returns their paths. Back on the main thread, those paths
 * replace splitList and feed the RecyclerView adapter, whose row taps open the matching file. The
 * dialog must be built in onCreateView before setDialog is used.
 */
package com.valrivia.fragment

import android.app.Dialog
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import com.valrivia.adapter.SplitPdfListAdapter
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.FragmentSplitPdfProcessBinding
import com.valrivia.fragment.SplitPdfFragment.Companion.ERROR_INVALID_INPUT
import com.valrivia.fragment.SplitPdfFragment.Companion.ERROR_PAGE_NUMBER
import com.valrivia.fragment.SplitPdfFragment.Companion.ERROR_PAGE_RANGE
import com.valrivia.fragment.SplitPdfFragment.Companion.NO_ERROR
import com.valrivia.utils.CommonMethod
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplitPdfProcessFragment : BaseFragment() {
    lateinit var binding: FragmentSplitPdfProcessBinding
    lateinit var splitPdfListAdapter: SplitPdfListAdapter
    lateinit var rvSplitList: RecyclerView
    /**
     * Holds the output paths of the latest split; the coroutine replaces the whole list, and the
     * adapter callback indexes into that same list.
     */
    var splitList = ArrayList<String>()
    private val pdfExtension = ".pdf"
    /**
     * Created in onCreateView; calling setDialog before that throws
     * UninitializedPropertyAccessException for this lateinit field.
     */
    private lateinit var dialog: Dialog


    companion object {
        /**
         * Bundle key under which the caller passes the source PDF's file path.
         */
        const val PDF_LINK = "pdf_link"
    }

    /**
     * Ends up null only when the fragment has no arguments at all, because getString with a
     * default returns "" when just the key is missing.
     */
    var pdfLink: String? = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplitPdfProcessBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        pdfLink = arguments?.getString(PDF_LINK, "")
        val build = AlertDialog.Builder(requireActivity())
        build.setView(R.layout.progress_dialog)
        build.setCancelable(false)
        // The dialog cannot be cancelled by the user, so only setDialog(false) removes it.
        dialog = build.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The field outlives the view, so paths from an earlier view of this same fragment
        // instance are dropped here.
        splitList.clear()
        rvSplitList = binding.rvSplitList
        setValues()
        clickListeners()
        AdMobUtil.screenOpenCount(requireActivity())
        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)

        return binding.root
    }

    private fun clickListeners() {
        binding.btnSplitPdf.setOnClickListener {
            setDialog(true)
            // The button is hidden while the split runs and is made visible again when it ends,
            // so a failed or rejected split can be tried again.
            binding.btnSplitPdf.visibility = View.GONE
            // The PDF work runs on the IO dispatcher, and the results are applied to views only
            // inside the Main context below, which is skipped once this view is gone.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The result is an empty list when validation fails, when there are fewer than two
                // entries, or when an IOException, DocumentException or IllegalArgumentException
                // is caught.
                splitList = splitPdf(pdfLink, binding.etNumberRange.text.toString())
                withContext(Dispatchers.Main) {
                    // Fewer than two output files counts as a failed split. For example, "1-10,3"
                    // on a 10-page file skips the full range and leaves one file, so the alert is
                    // shown instead of the list.
                    if (splitList.size < 2) {
                        CommonMethod.showSnackBar(requireActivity(), R.string.split_one_page_pdf_alert)
                        setDialog(false)
                        binding.btnSplitPdf.visibility = View.VISIBLE
                    } else {
                        splitPdfListAdapter =
                            SplitPdfListAdapter(splitList, object : SplitPdfListAdapter.OnOpenPdf {
                                override fun onPdfOpen(position: Int) {
                                    // A row opens its file only while the range field has text. If
                                    // the field was cleared after splitting, the tap sets an error
                                    // on the field instead.
                                    if (binding.etNumberRange.text.isNullOrEmpty()) {
                                        binding.etNumberRange.error =
                                            getString(R.string.enter_number)
                                    } else {
                                        CommonMethod.openFile(
                                            requireActivity(),
                                            splitList[position],
                                            CommonMethod.FileType.e_PDF
                                        )
                                    }
                                }
                            })
                        rvSplitList.adapter = splitPdfListAdapter
                        binding.btnSplitPdf.visibility = View.VISIBLE
                        // On success the progress dialog is dismissed only from the interstitial
                        // callback, after the ad step has finished.
                        AdMobUtil.showInterstitial(requireActivity()) {
                            setDialog(false)
                        }
                    }
                }
            }
        }
    }

    private fun setValues() {
        binding.layoutTop.tvName.text = CommonMethod.getFileName(pdfLink)
        // A null path becomes File(""), and lastModified returns 0 for a file that does not exist.
        binding.layoutTop.tvDate.text = formatDate(File(pdfLink ?: "").lastModified())
        binding.layoutTop.ivRadioButton.visibility = View.GONE
        binding.layoutTop.tvSize.text =
            CommonMethod.getFileSize(requireContext(), pdfLink ?: "")
        // Shows "0" pages when the PDF cannot be read, because getNoOfPages swallows the failure.
        binding.tvFileSize.text = getString(R.string.total_no_of_pages, getNoOfPages(pdfLink ?: ""))
        // For a 3-page file this fills the field with "1,2,3". A null result from a failed read
        // leaves the field empty.
        binding.etNumberRange.setText(getDefaultSplitConfig(pdfLink))
    }


    /**
     * @param splitDetail split range detail string separated by comma
     */
    internal fun splitPdf(path: String?, splitDetail: String): ArrayList<String> {
        // Taken first: this runs in the background, and the screen may be left meanwhile.
        val activity = requireActivity()
        // All whitespace is removed first, so " 1 - 3 , 5" becomes "1-3,5". The later trim then
        // has nothing left to strip.
        val input = splitDetail.replace("\\s+".toRegex(), "")
        val splittedPath = ArrayList<String>()
        val pageNumbers = input.split(",").map { it.trim() }

        if (path != null) {
            // Validation opens the file once just to count its pages; the PdfReader below opens it
            // again for copying.
            if (isInputValid(path, pageNumbers)) {
                // A single entry is refused even when it is valid, because it would produce only
                // one file.
                if (pageNumbers.size < 2) {
                    CommonMethod.showSnackBar(
                        activity,
                        R.string.split_one_page_pdf_alert
                    )
                    return splittedPath
                }
                try {
                    var document: Document
                    var pdfCopy: PdfCopy
                    var i: Int
                    val storageFile = CommonMethod.getDefaultStorageFile()
                    val reader = PdfReader(path)
                    for (s in pageNumbers) {
                        // Each output is named after the source file and placed in the default
                        // storage location; only the page suffix added below differs between
                        // outputs.
                        val targetPdf = storageFile + CommonMethod.getFileName(path)
                        // A one-page source writes nothing and shows the alert once per entry.
                        if (reader.numberOfPages > 1) {

                            if (!s.contains("-")) {
                                val pageNo = s.toInt()
                                document = Document()
                                // Every ".pdf" in the target path is replaced, in any case, so
                                // "report.pdf" with page 5 becomes "report_5.pdf".
                                val finalTargetPdf =
                                    targetPdf.replace(
                                        pdfExtension,
                                        "_$pageNo$pdfExtension",
                                        ignoreCase = true
                                    )
                                pdfCopy =
                                    PdfCopy(document, FileOutputStream(finalTargetPdf))
                                document.open()
                                // getImportedPage uses 1-based page numbers, the same numbering
                                // the user types.
                                pdfCopy.addPage(pdfCopy.getImportedPage(reader, pageNo))
                                document.close()
                                splittedPath.add(finalTargetPdf)
                            } else {

                                val start =
                                    s.substring(0, s.indexOf("-")).toInt()
                                val end =
                                    s.substring(s.indexOf("-") + 1).toInt()

                                // checkRangeValidity guarantees 1 ≤ start < end ≤ page count, so
                                // this matches only "1-n". On a 10-page file, "1-10" would copy
                                // the whole document, so it is skipped with an alert.
                                if (reader.numberOfPages == end - start + 1) {
                                    CommonMethod.showSnackBar(
                                        activity,
                                        R.string.split_range_alert
                                    )
                                    continue

                                }

                                // The file for a range is named with both ends, so "report.pdf"
                                // with "2-4" becomes "report_2-4.pdf".
                                document = Document()
                                val finalTargetPdf =
                                    targetPdf.replace(
                                        pdfExtension,
                                        "_$start-$end$pdfExtension",
                                        ignoreCase = true
                                    )
                                pdfCopy =
                                    PdfCopy(
                                        document,
                                        FileOutputStream(finalTargetPdf)
                                    )
                                document.open()
                                i = start
                                // The loop is inclusive at both ends, so "2-4" copies pages 2, 3
                                // and 4 in that order.
                                while (i <= end) {
                                    // import the page from source pdf
                                    val page = pdfCopy.getImportedPage(reader, i)
                                    // add the page to the destination pdf
                                    pdfCopy.addPage(page)
                                    i++
                                }
                                document.close()
                                splittedPath.add(finalTargetPdf)
                            }
                        } else {
                            CommonMethod.showSnackBar(
                                activity,
                                R.string.split_one_page_pdf_alert
                            )
                        }
                    }
                    reader.close()
                    // The success alert is shown even when some range entries were skipped by the
                    // check above.
                    CommonMethod.showSnackBar(activity, R.string.split_pdf)
                } catch (e: IOException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(activity, R.string.file_access_error)
                } catch (e: DocumentException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(activity, R.string.file_access_error)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    CommonMethod.showSnackBar(activity, R.string.file_access_error)
                }
            }
        }
        return splittedPath
    }

    /**
     * Check input validity
     * @param ranges user's input ranges
     * @return true if input is valid
     */
    private fun isInputValid(path: String, ranges: List<String>): Boolean {
        val activity = requireActivity()
        try {
            // run returns numberOfPages, and also closes the reader right after reading the count,
            // so no reader stays open during validation.
            when (checkRangeValidity(PdfReader(path).run { numberOfPages.also { close() } }, ranges)) {
                ERROR_PAGE_NUMBER -> {
                    CommonMethod.showSnackBar(activity, R.string.error_page_number)
                    return false
                }
                ERROR_PAGE_RANGE -> {
                    CommonMethod.showSnackBar(activity, R.string.error_page_range)
                    return false
                }
                ERROR_INVALID_INPUT -> {
                    CommonMethod.showSnackBar(activity, R.string.error_invalid_input)
                    return false
                }
                else -> return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Checks range validity
     * @param numOfPages page count
     * @param pageNumbers user's input ranges
     * @return NO_ERROR, ERROR_PAGE_NUMBER for a page outside the document, ERROR_PAGE_RANGE for a
     * range not in ascending order, or ERROR_INVALID_INPUT
     */
    private fun checkRangeValidity(
        numOfPages: Int,
        pageNumbers: List<String>
    ): Int {
        // Input from splitPdf is never an empty list, because splitting "" yields one empty entry;
        // that entry fails toInt below and also returns ERROR_INVALID_INPUT.
        if (pageNumbers.isEmpty()) {
            return ERROR_INVALID_INPUT
        }
        for (page in pageNumbers) {
            // A leading minus sign counts as a range, so "-3" has an empty start and returns
            // ERROR_INVALID_INPUT instead of being read as a negative page.
            if (!page.contains("-")) {
                try {
                    val number = page.toInt()
                    // Page 0 is rejected because pages start at 1. A negative number never reaches
                    // this branch, since its minus sign sends it to the range branch.
                    if (number > numOfPages || number == 0) {
                        return ERROR_PAGE_NUMBER
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                }
            } else {
                val start: Int
                val end: Int
                try {
                    // With "-3" the start substring is empty, which throws NumberFormatException
                    // and yields ERROR_INVALID_INPUT.
                    start = page.substring(0, page.indexOf("-")).toInt()
                    // Only the first dash separates start from end, so "1-2-3" leaves "2-3" as the
                    // end, which fails to parse and returns ERROR_INVALID_INPUT.
                    end = page.substring(page.indexOf("-") + 1).toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                } catch (e: StringIndexOutOfBoundsException) {
                    e.printStackTrace()
                    return ERROR_INVALID_INPUT
                }

                // Both ends must lie between 1 and the page count. For example, "0-2" or "3-12" on
                // a 10-page file return ERROR_PAGE_NUMBER.
                if (start > numOfPages || end > numOfPages || start == 0 || end == 0) {
                    return ERROR_PAGE_NUMBER
                } else if (start >= end)
                    return ERROR_PAGE_RANGE
            }
        }
        return NO_ERROR
    }

    private fun getDefaultSplitConfig(mPath: String?): String? {
        val defaultConfig = StringBuilder()

        try {
            // The file is opened read-only, and PdfRenderer is used here only to read the page
            // count.
            val parcelFileDescriptor: ParcelFileDescriptor? = if (mPath != null) {
                val file = File(mPath)
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            } else {
                null
            }

            if (parcelFileDescriptor != null) {
                val renderer = PdfRenderer(parcelFileDescriptor)
                val pageCount = renderer.pageCount
                // The renderer and descriptor are closed before building the string; they are not
                // closed on the exception path.
                renderer.close()
                parcelFileDescriptor.close()
                // Builds "1,2,...,n" with a comma after every number but the last. A count of 0
                // leaves an empty string.
                for (i in 1..pageCount) {
                    if (i == pageCount)
                        defaultConfig.append(i)
                    else {
                        defaultConfig.append(i)
                        defaultConfig.append(",")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonMethod.showSnackBar(requireActivity(), R.string.encrypted_pdf)
            return null
        }
        return defaultConfig.toString()
    }

    private fun getNoOfPages(path: String): String {
        var numOfPages = 0
        try {
            // The reader is closed right after reading the count; any failure leaves numOfPages at
            // 0.
            numOfPages = PdfReader(path).run { numberOfPages.also { close() } }
        } catch (e: Exception) {
            log("", e)
        }
        return numOfPages.toString()
    }

    private fun formatDate(time: Long): String {
        val d = Date(time)
        // The pattern uses 24-hour hours together with an AM/PM marker and ends with a trailing
        // space. Day and month names follow the default locale.
        val fmt = SimpleDateFormat("EEE MMM dd HH:mm a yyyy ", Locale.getDefault())
        return fmt.format(d)
    }

    /**
     * Shows or dismisses the shared progress dialog. It is called on the main thread from the
     * click handler and the coroutine's Main context.
     */
    internal fun setDialog(show: Boolean) {
        if (show)
            dialog.show()
        else
            dialog.dismiss()
    }
}
