/*
 * Checks the merge screen end to end. It lists PDFs found under external storage, filters them by
 * a typed name and needs at least two picks. It then asks for an unused file name and writes one
 * PDF whose page count is the sum of the sources' pages. After a merge, a saved-file dialog shows
 * the result and opens it. When a source cannot be read, a snackbar reports it and no saved dialog
 * follows.
 */
package com.valrivia.fragment

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.itextpdf.text.pdf.PdfReader
import com.valrivia.R
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.latestDialog
import com.valrivia.TestSupport.makePdf
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.openScreen
import com.valrivia.TestSupport.row
import com.valrivia.TestSupport.snackbar
import com.valrivia.TestSupport.waitFor
import com.valrivia.databinding.FragmentMergePdfBinding
import com.valrivia.utils.CommonMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MergePdfFragmentTest {

    @Test
    fun mergesThePickedFilesUnderANewName() {
        // Modification times 3, 2 and 1 seconds old fix the list order; taken.pdf is placed in the
        // output folder so that 'taken' later counts as a name in use.
        val now = System.currentTimeMillis()
        makePdf("a.pdf", 2, now - 3000)
        makePdf("docs/b.pdf", 3, now - 2000)
        makePdf("PDF Tools/taken.pdf", 1, now - 1000)
        val fragment = openScreen<MergePdfFragment>(R.id.mergePdfFragment)
        val binding = FragmentMergePdfBinding.bind(fragment.requireView())
        val list = binding.rvMergeList
        waitFor { list.adapter?.itemCount == 3 }

        // The filter ignores case: 'B' keeps b.pdf alone, and a filter with no match empties the
        // list and shows the placeholder.
        binding.etEnterName.setText("B")
        assertEquals(1, list.adapter!!.itemCount)
        binding.etEnterName.setText("nothing")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.tvPlaceHolder.visibility)
        binding.etEnterName.setText("")
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, binding.tvPlaceHolder.visibility)

        // newest first: taken, b, a
        click(row(list, 1).findViewById(R.id.iv_radio_button))
        click(binding.btnMergePdf)
        assertNull("one file is not enough", ShadowDialog.getLatestDialog())
        // Adding a.pdf to b.pdf gives 2 + 3 pages, the 5 checked in the merged file.
        click(row(list, 2).findViewById(R.id.iv_radio_button))
        click(binding.btnMergePdf)

        val nameDialog = latestDialog()
        val name = nameDialog.findViewById<EditText>(R.id.et_enter_name)!!
        click(nameDialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.enter_file_name), name.error)
        name.setText("taken")
        click(nameDialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.already_exist), name.error)
        // The error is cleared so the next assertion sees a freshly set one; spaces around the
        // name are trimmed before the existing-file check, so ' taken ' is refused too.
        name.error = null
        name.setText(" taken ")
        click(nameDialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.already_exist), name.error)
        name.setText("joined")
        click(nameDialog.findViewById(R.id.tv_confirm))
        assertFalse(nameDialog.isShowing)

        // The merge ends when a new dialog replaces the name dialog; that new one is the
        // saved-file dialog read below.
        waitFor { latestDialog() != nameDialog }
        val merged = File(CommonMethod.getDefaultStorageFile() + "joined.pdf")
        assertEquals(5, PdfReader(merged.path).numberOfPages)
        val saved = latestDialog()
        assertEquals("joined.pdf", saved.findViewById<android.widget.TextView>(R.id.tv_file_name)!!.text)
        assertTrue(saved.findViewById<android.widget.TextView>(R.id.tv_date)!!.text.startsWith("Date: "))
        assertEquals("Size: " + CommonMethod.getFileSize(app, merged.path), saved.findViewById<android.widget.TextView>(R.id.tv_size)!!.text)
        click(saved.findViewById(R.id.tv_confirm))
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertTrue(open.data.toString().endsWith("joined.pdf"))
    }

    @Test
    fun aSourceThatCannotBeReadIsReportedAndNoSavedFileIsShown() {
        makePdf("a.pdf", 2)
        File(Environment.getExternalStorageDirectory(), "bad.pdf").writeText("not a pdf")
        val fragment = openScreen<MergePdfFragment>(R.id.mergePdfFragment)
        val binding = FragmentMergePdfBinding.bind(fragment.requireView())
        waitFor { binding.rvMergeList.adapter?.itemCount == 2 }
        click(row(binding.rvMergeList, 0).findViewById(R.id.iv_radio_button))
        click(row(binding.rvMergeList, 1).findViewById(R.id.iv_radio_button))
        click(binding.btnMergePdf)
        val nameDialog = latestDialog()
        nameDialog.findViewById<EditText>(R.id.et_enter_name)!!.setText("joined")
        click(nameDialog.findViewById(R.id.tv_confirm))
        waitFor { snackbar(fragment.requireActivity()) == app.getString(R.string.file_access_error) && !binding.btnMergePdf.isClickable }
        assertEquals(nameDialog, latestDialog())
    }
}
