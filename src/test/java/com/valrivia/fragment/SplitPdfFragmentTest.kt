/*
 * Checks splitting a PDF into new files by typed page ranges. Picking a file on the picker screen
 * opens SplitPdfProcessFragment with its path. That screen shows the file's details and page
 * count, and writes one file per accepted range, named after the source and the range. Ranges are
 * validated before anything is written. A result that arrives after the screen is gone must not be
 * bound to its destroyed view.
 */
package com.valrivia.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.itextpdf.text.pdf.PdfReader
import com.valrivia.R
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.clearSnackbars
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.makePdf
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.openScreen
import com.valrivia.TestSupport.row
import com.valrivia.TestSupport.snackbar
import com.valrivia.TestSupport.waitFor
import com.valrivia.databinding.FragmentSplitPdfBinding
import com.valrivia.databinding.FragmentSplitPdfProcessBinding
import com.valrivia.utils.CommonMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplitPdfFragmentTest {

    @Test
    fun splitsThePickedFileByTheTypedRanges() {
        // report.pdf has 5 pages and is older than other.pdf; the 'rep' filter leaves it as row 0,
        // and tapping it selects it before Split moves on.
        val now = System.currentTimeMillis()
        val report = makePdf("report.pdf", 5, now - 2000)
        makePdf("other.pdf", 2, now - 1000)
        val pick = openScreen<SplitPdfFragment>(R.id.splitPdfFragment)
        val pickBinding = FragmentSplitPdfBinding.bind(pick.requireView())
        waitFor { pickBinding.rvSplitList.adapter?.itemCount == 2 }
        pickBinding.etEnterName.setText("rep")
        click(row(pickBinding.rvSplitList, 0))
        click(pickBinding.btnSplitPdf)

        val fragment = pick.parentFragmentManager.primaryNavigationFragment as SplitPdfProcessFragment
        assertEquals(report.path, fragment.pdfLink)
        val binding = FragmentSplitPdfProcessBinding.bind(fragment.requireView())
        assertEquals("report.pdf", binding.layoutTop.tvName.text)
        assertEquals(CommonMethod.getFileSize(app, report.path), binding.layoutTop.tvSize.text)
        assertTrue(binding.layoutTop.tvDate.text.isNotEmpty())
        assertEquals(app.getString(R.string.total_no_of_pages, "5"), binding.tvFileSize.text)

        // Page 9 is past the 5 pages, so this split is refused and nothing is written.
        binding.etNumberRange.setText("9")
        click(binding.btnSplitPdf)
        waitFor { binding.btnSplitPdf.visibility == View.VISIBLE } // a rejected split can be tried again
        // A space after the comma is accepted; '3' gives a 1-page file and '2-4' a 3-page one,
        // each named report_<range>.pdf in the output folder.
        binding.etNumberRange.setText("3, 2-4")
        click(binding.btnSplitPdf)
        waitFor { binding.rvSplitList.adapter?.itemCount == 2 }
        val dir = CommonMethod.getDefaultStorageFile()
        assertEquals(1, PdfReader(dir + "report_3.pdf").numberOfPages)
        assertEquals(3, PdfReader(dir + "report_2-4.pdf").numberOfPages)
        click(row(binding.rvSplitList, 1))
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.data.toString().endsWith("report_2-4.pdf"))

        // Back on the picker, the two outputs join the list for 4 rows in all; 'rep' then matches
        // report.pdf and both outputs, each counted once.
        pick.findNavController().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val back = FragmentSplitPdfBinding.bind(pick.requireView())
        waitFor { back.rvSplitList.adapter?.itemCount == 4 }
        back.etEnterName.setText("rep")
        assertEquals("each file once", 3, back.rvSplitList.adapter!!.itemCount)
    }

    @Test
    fun aSplitEndingAfterTheScreenIsGoneLeavesItAlone() {
        val report = makePdf("report.pdf", 5)
        val home = openScreen<HomeFragment>(R.id.homeFragment)
        home.findNavController().navigate(R.id.splitPdfProcessFragment, bundleOf("pdf_link" to report.path))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home.parentFragmentManager.primaryNavigationFragment as SplitPdfProcessFragment
        val binding = FragmentSplitPdfProcessBinding.bind(fragment.requireView())
        binding.etNumberRange.setText("1,2")
        // The wait compares by identity: it ends once the split has assigned a new list to
        // splitList, and only then is the screen popped and the main looper run.
        val before = fragment.splitList
        check(binding.btnSplitPdf.performClick())
        while (fragment.splitList === before) Thread.sleep(10)
        fragment.findNavController().popBackStack()
        fragment.parentFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // The result is still kept in splitList, yet the destroyed view's list never got an
        // adapter.
        assertEquals(2, fragment.splitList.size)
        assertNull(binding.rvSplitList.adapter)
    }

    @Test
    fun rangesAreCheckedBeforeAnythingIsWritten() {
        val report = makePdf("report.pdf", 5)
        val home = openScreen<HomeFragment>(R.id.homeFragment)
        home.findNavController().navigate(R.id.splitPdfProcessFragment, bundleOf("pdf_link" to report.path))
        val activity = home.requireActivity()
        waitFor { home.parentFragmentManager.primaryNavigationFragment is SplitPdfProcessFragment }
        val fragment = home.parentFragmentManager.primaryNavigationFragment as SplitPdfProcessFragment
        // Calls splitPdf directly and returns its paths; snackbars are cleared first so that a
        // message left from the previous case cannot end the wait.
        fun split(ranges: String, message: Int, path: String = report.path): List<String> =
            clearSnackbars(activity).let { fragment.splitPdf(path, ranges) }
                .also { waitFor { snackbar(activity) == app.getString(message) } }

        // Against 5 pages: a page of 0 or 6, or a range ending at 6, gives error_page_number. A
        // range whose start is not below its end, such as 4-2 or 3-3, gives error_page_range.
        // Letters, a leading dash, two dashes or an empty string give error_invalid_input. A lone
        // '2' gives split_one_page_pdf_alert.
        val cases = listOf(
            "0,2" to R.string.error_page_number,
            "4-2,1" to R.string.error_page_range,
            "a,1" to R.string.error_invalid_input,
            "2,6" to R.string.error_page_number,
            "3-3,1" to R.string.error_page_range,
            "-3,1" to R.string.error_invalid_input,
            "2" to R.string.split_one_page_pdf_alert,
            "1-2-3,1" to R.string.error_invalid_input,
            "1-6,2" to R.string.error_page_number,
            "" to R.string.error_invalid_input,
        )
        for ((ranges, message) in cases) {
            assertEquals(ranges, emptyList<String>(), split(ranges, message))
        }
        // No rejected case left a file in the output folder.
        assertEquals(emptyList<String>(), File(CommonMethod.getDefaultStorageFile()).list()!!.toList())

        // 1-5 spans the whole file, so only report_2.pdf is written, while the split_pdf message
        // still shows.
        assertEquals(listOf(CommonMethod.getDefaultStorageFile() + "report_2.pdf"), split("1-5,2", R.string.split_pdf))
        assertTrue(CommonMethod.getDefaultStorageFile().let { !File(it + "report_1-5.pdf").exists() })
        // An upper-case .PDF suffix is dropped from the base name, and the outputs end in
        // lower-case .pdf.
        val scan = makePdf("SCAN.PDF", 3)
        assertEquals(listOf("SCAN_1.pdf", "SCAN_2-3.pdf").map { CommonMethod.getDefaultStorageFile() + it }, split("1,2-3", R.string.split_pdf, scan.path))
    }
}
