/*
 * Runs CompressPdfFragment end to end on real PDFs. It lists the PDFs in external storage, filters
 * them by the typed name, and checks the output name in the compress dialog before writing the
 * compressed file and opening it. Native graphics mode lets Bitmap encode real JPEGs, so photoPdf
 * can build a PDF whose one image is a noisy JPEG and imageBytes can compare image streams before
 * and after. A lower slider value must give a smaller image, and an unreadable file must leave the
 * dialog up with an error snackbar.
 */
package com.valrivia.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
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
import com.valrivia.databinding.FragmentCompressPdfBinding
import com.valrivia.utils.CommonMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressPdfFragmentTest {

    /** A one-page PDF holding a noisy photo stored as a JPEG of quality 100. */
    private fun photoPdf(file: File): File {
        // A fixed seed gives the same pixels every run, and random noise keeps the quality-100
        // JPEG large, leaving compression room to shrink it.
        val random = Random(7)
        // Each pixel is a random int with its alpha byte forced to 0xFF, so the bitmap is fully
        // opaque.
        val bitmap = Bitmap.createBitmap(IntArray(200 * 200) { random.nextInt() or (0xFF shl 24) }, 200, 200, Bitmap.Config.ARGB_8888)
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        file.parentFile!!.mkdirs()
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        document.add(Image.getInstance(jpeg))
        document.close()
        return file
    }

    private fun imageBytes(path: String): Int {
        val reader = PdfReader(path)
        // Scans every object number in the cross-reference table. It keeps the single stream whose
        // subtype is Image, checks that it is still DCT (JPEG) encoded and returns its stored
        // length.
        return (0 until reader.xrefSize).map { reader.getPdfObject(it) }
            .filterIsInstance<PRStream>().single { it.get(PdfName.SUBTYPE) == PdfName.IMAGE }
            .also { assertEquals(PdfName.DCTDECODE, it.get(PdfName.FILTER)) }
            .length
    }

    @Test
    fun compressesThePickedFileAtTheChosenQuality() {
        // taken.pdf in the output folder is listed too, which makes two rows, and it supplies a
        // name the dialog must refuse.
        makePdf("PDF Tools/taken.pdf", 1)
        val photo = photoPdf(File(Environment.getExternalStorageDirectory(), "photo.pdf"))
        photo.setLastModified(System.currentTimeMillis() - 5000)
        val fragment = openScreen<CompressPdfFragment>(R.id.compressPdfFragment)
        val binding = FragmentCompressPdfBinding.bind(fragment.requireView())
        waitFor { binding.rvCompressList.adapter?.itemCount == 2 }
        // Typing in the name box filters the list down to the one row matching photo.
        binding.etEnterName.setText("photo")
        assertEquals(1, binding.rvCompressList.adapter!!.itemCount)
        click(row(binding.rvCompressList, 0))
        click(binding.btnCompressPdf)

        val dialog = latestDialog()
        val name = dialog.findViewById<EditText>(R.id.et_enter_name)!!
        // The dialog opens with the picked file's name and 50 %; moving the slider to 20 updates
        // the label to match.
        assertEquals("photo", name.text.toString())
        assertEquals("50 %", dialog.findViewById<TextView>(R.id.tv_percentage)!!.text)
        dialog.findViewById<Slider>(R.id.slider)!!.value = 20f
        assertEquals("20 %", dialog.findViewById<TextView>(R.id.tv_percentage)!!.text)
        // An empty name, an existing name and an existing name with a trailing space are each
        // refused with an error, so the check ignores that space.
        name.setText("")
        click(dialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.enter_file_name), name.error)
        name.setText("taken")
        click(dialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.already_exist), name.error)
        // The error is cleared so the next assertion can only pass on a newly set one.
        name.error = null
        name.setText("taken ")
        click(dialog.findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.already_exist), name.error)
        name.setText("small")
        click(dialog.findViewById(R.id.tv_confirm))

        // Compression finishes later, and a result dialog then replaces the naming dialog.
        waitFor { latestDialog() != dialog }
        val small = CommonMethod.getDefaultStorageFile() + "small.pdf"
        // At 20 % the image stream must come out under half its original length.
        assertTrue(imageBytes(small) < imageBytes(photo.path) / 2)
        val saved = latestDialog()
        assertEquals("small.pdf", saved.findViewById<TextView>(R.id.tv_file_name)!!.text)
        // Confirming the result dialog starts an ACTION_VIEW intent for the new file.
        click(saved.findViewById(R.id.tv_confirm))
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.data.toString().endsWith("small.pdf"))

        click(binding.btnCompressPdf)
        val again = latestDialog()
        // The slider opens at 50 % again, and that output's image must be larger than the 20 %
        // one.
        assertEquals("50 %", again.findViewById<TextView>(R.id.tv_percentage)!!.text)
        again.findViewById<EditText>(R.id.et_enter_name)!!.setText("medium")
        click(again.findViewById(R.id.tv_confirm))
        waitFor { latestDialog() != again }
        assertTrue("compressed at 50 %", imageBytes(CommonMethod.getDefaultStorageFile() + "medium.pdf") > imageBytes(small))
    }

    @Test
    fun aFileThatCannotBeReadIsReportedAndNoSavedFileIsShown() {
        // A text file with a .pdf name is listed but cannot be parsed as a PDF.
        File(Environment.getExternalStorageDirectory(), "bad.pdf").writeText("not a pdf")
        val fragment = openScreen<CompressPdfFragment>(R.id.compressPdfFragment)
        val binding = FragmentCompressPdfBinding.bind(fragment.requireView())
        waitFor { binding.rvCompressList.adapter?.itemCount == 1 }
        click(row(binding.rvCompressList, 0))
        click(binding.btnCompressPdf)
        val dialog = latestDialog()
        click(dialog.findViewById(R.id.tv_confirm))
        // A failed read is reported through a snackbar with the file access error text.
        waitFor { snackbar(fragment.requireActivity()) == app.getString(R.string.file_access_error) }
        // The real-time pause and an empty wait give any late result dialog time to appear, so the
        // check below shows that none did.
        Thread.sleep(300)
        waitFor { true }
        assertEquals(dialog, latestDialog())
    }
}
