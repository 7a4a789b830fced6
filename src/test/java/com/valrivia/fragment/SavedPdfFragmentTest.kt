/*
 * Checks the saved-files screen, which lists only the PDFs in the output folder from
 * getDefaultStorageFile, newest first. Each test starts from the same three files set up in open.
 * A tap opens a file, and the per-row button opens a popup menu for rename, share, details and
 * delete. A long press switches taps to selecting rows for a batch delete.
 */
package com.valrivia.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valrivia.R
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.latestDialog
import com.valrivia.TestSupport.makePdf
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.openScreen
import com.valrivia.TestSupport.popupMenuClick
import com.valrivia.TestSupport.row
import com.valrivia.TestSupport.waitFor
import com.valrivia.databinding.FragmentSavedPdfBinding
import com.valrivia.utils.CommonMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedPdfFragmentTest {

    private lateinit var binding: FragmentSavedPdfBinding
    /**
     * Read anew at each use, in adapter order, from each row's tv_name, so it follows filtering,
     * renames and deletes.
     */
    private val names get() = (0 until binding.rvSavedPdf.adapter!!.itemCount).map { row(binding.rvSavedPdf, it).findViewById<TextView>(R.id.tv_name)!!.text.toString() }

    @Before
    fun open() {
        // old, middle and new are 3, 2 and 1 seconds old; elsewhere.pdf sits outside the output
        // folder, which is why only three rows are awaited.
        val now = System.currentTimeMillis()
        makePdf("PDF Tools/old.pdf", 1, now - 3000)
        makePdf("PDF Tools/middle.pdf", 1, now - 2000)
        makePdf("PDF Tools/new.pdf", 1, now - 1000)
        makePdf("elsewhere.pdf", 1)
        binding = FragmentSavedPdfBinding.bind(openScreen<SavedPdfFragment>(R.id.savedPdfFragment).requireView())
        waitFor { binding.rvSavedPdf.adapter?.itemCount == 3 }
    }

    @Test
    fun listsTheOutputFolderNewestFirstSearchesAndOpens() {
        assertEquals(listOf("new.pdf", "middle.pdf", "old.pdf"), names)
        // Search ignores case: 'MID' keeps middle.pdf alone.
        binding.etEnterName.setText("MID")
        assertEquals(listOf("middle.pdf"), names)
        binding.etEnterName.setText("")
        click(row(binding.rvSavedPdf, 2))
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.data.toString().endsWith("old.pdf"))
    }

    @Test
    fun theRowMenuRenamesSharesDeletesAndShowsDetails() {
        // On this screen a row's iv_radio_button opens that row's popup menu; menu items are then
        // picked by their label.
        val menu = { position: Int -> click(row(binding.rvSavedPdf, position).findViewById(R.id.iv_radio_button)) }
        menu(0)
        popupMenuClick(app.getString(R.string.rename))
        val rename = latestDialog()
        val name = rename.findViewById<EditText>(R.id.et_enter_name)!!
        // The rename field starts with the name minus .pdf, and the typed name gets .pdf added
        // back.
        assertEquals("new", name.text.toString())
        name.setText("")
        click(rename.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.please_enter_name), name.error)
        name.setText("renamed")
        click(rename.findViewById(R.id.tv_confirm))
        waitFor { names == listOf("renamed.pdf", "middle.pdf", "old.pdf") }

        menu(1)
        // Share starts a chooser whose wrapped intent carries the file as EXTRA_STREAM.
        popupMenuClick(app.getString(R.string.share))
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("middle.pdf"))

        menu(2)
        popupMenuClick(app.getString(R.string.details))
        val details = latestDialog()
        assertEquals("old.pdf", details.findViewById<TextView>(R.id.tv_name)!!.text)
        assertEquals(CommonMethod.getDefaultStorageFile() + "old.pdf", details.findViewById<TextView>(R.id.tv_path)!!.text)
        click(details.findViewById(R.id.tv_open))
        assertTrue(nextStarted()!!.data.toString().endsWith("old.pdf"))

        // Row 1 is still middle.pdf after the rename; confirming with the positive button removes
        // the file from disk as well as from the list.
        menu(1)
        popupMenuClick(app.getString(R.string.delete))
        click((latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { names == listOf("renamed.pdf", "old.pdf") }
        assertFalse(File(CommonMethod.getDefaultStorageFile() + "middle.pdf").exists())
    }

    @Test
    fun longPressSelectsAndDeleteRemovesTheSelection() {
        assertFalse(binding.ivDelete.isShown)
        // The long-pressed row is selected and the delete and cancel icons appear. While
        // selecting, taps toggle rows instead of opening them, so new and old end up selected
        // while middle is selected and then dropped.
        row(binding.rvSavedPdf, 0).performLongClick()
        assertTrue(binding.ivDelete.isShown && binding.ivCancel.isShown)
        click(row(binding.rvSavedPdf, 2))
        click(row(binding.rvSavedPdf, 1))
        click(row(binding.rvSavedPdf, 1))
        assertEquals(null, nextStarted())

        click(binding.ivDelete)
        click((latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { names == listOf("middle.pdf") }
        assertEquals(View.GONE, binding.ivDelete.visibility)

        // Cancel leaves the files in place, hides the icons and brings back tap-to-open.
        row(binding.rvSavedPdf, 0).performLongClick()
        click(binding.ivCancel)
        waitFor { binding.rvSavedPdf.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, binding.ivCancel.visibility)
        click(row(binding.rvSavedPdf, 0))
        assertTrue("taps open again", nextStarted()!!.data.toString().endsWith("middle.pdf"))
    }
}
