/*
 * Lets the user pick one of the listed PDFs, name an output file and choose a quality, then writes
 * a copy whose embedded images are re-encoded as JPEG at that quality. getData fills the list and
 * the search field, onUiUpdate records the chosen row in pdfPosition, and the compress button
 * opens the naming dialog only once a row is chosen. That dialog sets compressionQuality and
 * outputPath, then startCompression runs on an IO thread: compressReader rewrites each image
 * stream in memory and saveReader writes the document to outputPath. On success openSaveDialog
 * shows the new file's name, date and size.
 */
package com.valrivia.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.parser.PdfImageObject
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.R
import com.valrivia.activity.HomeActivity
import com.valrivia.adapter.SplitPdfAdapter
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.DialogCompressPdfBinding
import com.valrivia.databinding.DialogItemSavedBinding
import com.valrivia.databinding.FragmentCompressPdfBinding
import com.valrivia.model.MergePdfModel
import com.valrivia.model.SavedPdfModel
import com.valrivia.utils.CommonMethod
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompressPdfFragment : BaseFragment() {

    private lateinit var binding: FragmentCompressPdfBinding

    private lateinit var rvCompress: RecyclerView

    private lateinit var splitAdapter: SplitPdfAdapter
    /**
     * After getData runs this is the same list object as CommonMethod.pdfList, so sorting it also
     * reorders that shared list; openCompressPdfDialog and startCompression index it with
     * pdfPosition.
     */
    var list: ArrayList<MergePdfModel> = ArrayList()
    /**
     * Full set of entries the search filters from; getData appends to it and filter only reads it.
     */
    val tempList: ArrayList<MergePdfModel> = ArrayList()
    /**
     * -1 means no row is chosen, and the compress button ignores clicks until onUiUpdate sets a
     * position.
     */
    var pdfPosition = -1

    /**
     * Set by the naming dialog's Confirm before compression starts; saveReader writes to this path
     * and openSaveDialog reads the result back from it.
     */
    private var outputPath = ""
    /**
     * JPEG quality handed to Bitmap.compress, which takes 0 to 100; for example a slider value of
     * 72.0 gives 72, shown as "72 %".
     */
    private var compressionQuality = 50
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompressPdfBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener {
            // The flag is raised only around the popBackStack call and lowered as soon as it
            // returns, so HomeActivity sees it set only while this toolbar's pop is in progress.
            HomeActivity.isBackFromFragment = true
            findNavController().popBackStack()
            HomeActivity.isBackFromFragment = false
        }
        // Reset on each new view, so a row chosen on an earlier visit cannot enable compression.
        pdfPosition = -1
        rvCompress = binding.rvCompressList
        getData()

        binding.btnCompressPdf.setOnClickListener {
            if (pdfPosition == -1) {
                return@setOnClickListener
            } else {
                openCompressPdfDialog()
            }
        }
        AdMobUtil.screenOpenCount(requireActivity())
        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)

        return binding.root
    }

    private fun getData() {
        // Taken now: the sort below may still be running when this screen is left.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            list = CommonMethod.pdfList
            if (list.size > 1) {
                // Newest first by the document's last-modified time; a URI that DocumentFile
                // cannot resolve gives a null key, which sorts lowest, so such files go last.
                list.sortByDescending { DocumentFile.fromSingleUri(context, Uri.parse(it.link))?.lastModified() }
            }
            withContext(Dispatchers.Main) {
                // The unfiltered copy that an empty search restores. pdfPosition from onUiUpdate
                // indexes the adapter's list, which the search narrows.
                tempList.addAll(CommonMethod.pdfList)
                splitAdapter = SplitPdfAdapter(list, object : SplitPdfAdapter.OnSplitClick {
                    override fun onSplitClick(position: Int) {
                    }

                    override fun onUiUpdate(position: Int) {
                        pdfPosition = position
                        // Redraws every row so the adapter can mark the new selection; the button
                        // then gets the active gradient and becomes clickable.
                        splitAdapter.notifyDataSetChanged()
                        binding.btnCompressPdf.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient)
                        binding.btnCompressPdf.isClickable = true
                        binding.btnCompressPdf.isFocusable = true
                    }
                })
                // The placeholder appears here only when there are no PDFs at all at load time.
                if (list.isEmpty()) {
                    binding.tvPlaceHolder.visibility = View.VISIBLE
                }
                rvCompress.adapter = splitAdapter
                binding.etEnterName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty query hides the placeholder and hands the full tempList back to
                        // the adapter.
                        if (s == null || s.isEmpty()) {
                            binding.tvPlaceHolder.visibility = View.GONE
                            splitAdapter.filterList(tempList)
                        } else {
                            filter(s.toString())
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }
    }

    /**
     * Keeps the tempList entries whose file name contains the query, ignoring case under
     * Locale.ROOT: "INV" matches "invoice.pdf" but not "notes.pdf". The placeholder shows when
     * nothing matches.
     */
    fun filter(text: String) {
        val filteredList = ArrayList<MergePdfModel>()
        for (item in tempList) {
            if (CommonMethod.getFileName(item.link).lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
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

    private fun openCompressPdfDialog() {
        val binding = DialogCompressPdfBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // Not cancelable, so it closes only through Cancel or a Confirm that passes the name
        // checks.
        val dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
        binding.slider.value = 50f
        // Each dialog starts at 50 %, and so does the quality it compresses at.
        compressionQuality = binding.slider.value.toInt()
        // Prefills the chosen PDF's own name without its extension.
        binding.etEnterName.setText(CommonMethod.fileNameWithoutExtension(CommonMethod.getFileName(list[pdfPosition].link)))
        binding.tvPercentage.text = "${binding.slider.value.toInt()} %"
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.slider.addOnChangeListener { _, value, _ ->
            compressionQuality = value.toInt()
            binding.tvPercentage.text = "$compressionQuality %"
        }
        binding.tvConfirm.setOnClickListener {
            // An empty name is refused and the dialog stays open with an error on the field.
            if (binding.etEnterName.text.isNullOrEmpty()) {
                binding.etEnterName.error = getString(R.string.enter_file_name)
                return@setOnClickListener
            }
            val list = ArrayList<SavedPdfModel>()
            CommonMethod.getAllSavedPdf(list)
            for (model in list) {
                // The name is rejected if any saved PDF already has it, trimmed as it is saved,
                // with the .pdf extension.
                if (CommonMethod.getFileName(model.link?.absolutePath) == "${binding.etEnterName.text.trim()}.pdf") {
                    binding.etEnterName.error = getString(R.string.already_exist)
                    return@setOnClickListener
                }
            }
            // A typed name of " report " gives the default storage path followed by "report.pdf".
            outputPath = CommonMethod.getDefaultStorageFile() + "${binding.etEnterName.text.trim()}.pdf"
            dialog.dismiss()
            // Compression runs off the main thread and must finish before openSaveDialog reads the
            // output file's date and size. The save dialog opens only when compression succeeded.
            viewLifecycleOwner.lifecycleScope.launch {
                if (withContext(Dispatchers.IO) { startCompression() }) {
                    openSaveDialog()
                    AdMobUtil.showInterstitial(requireActivity())
                }
            }
        }
        // The 50-pixel transparent inset on each side keeps the dialog away from the screen edges.
        val back = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(back)
        dialog.show()
    }

    /**
     * Reads the date and size of the file at outputPath, so it is useful only after saveReader has
     * written it; Confirm opens that file as a PDF and closes the dialog.
     */
    private fun openSaveDialog() {
        val binding = DialogItemSavedBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val file = File(outputPath)
        val dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
        binding.tvFileName.text = CommonMethod.getFileName(outputPath)
        binding.tvDate.text = "Date: ${CommonMethod.formatDate(file.lastModified())}"
        binding.tvSize.text = "Size: ${CommonMethod.getFileSize(requireContext(), outputPath)}"
        binding.tvConfirm.setOnClickListener {
            CommonMethod.openFile(requireActivity(), outputPath, CommonMethod.FileType.e_PDF)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val back = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(back)
        dialog.show()
    }

    /**
     * Runs synchronously on the calling thread, a background one. IOException and DocumentException
     * are logged and shown as a file access error. Returns whether the output was written.
     */
    private fun startCompression(): Boolean {
        // Taken first: the screen may be left while the file is compressed.
        val activity = requireActivity()
        try {
            // Opens the PDF at the chosen entry's link; its objects are changed in memory and then
            // saved to a new file, leaving the source untouched.
            val reader = PdfReader(list[pdfPosition].link)
            compressReader(reader)
            saveReader(reader)
            reader.close()
            CommonMethod.showSnackBar(activity, R.string.compress_pdf)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: DocumentException) {
            e.printStackTrace()
        }
        // Reached only after one of the caught exceptions.
        CommonMethod.showSnackBar(activity, R.string.file_access_error)
        return false
    }

    /**
     * Visits every object number from 0 to xrefSize - 1; numbers with no object give null and are
     * skipped, and each stream goes to compressStream, which changes only image XObjects.
     */
    private fun compressReader(reader: PdfReader) {
        val n = reader.xrefSize
        for (i in 0 until n) {
            when (val obj = reader.getPdfObject(i)) {
                null -> continue

                else -> if (obj.isStream()) compressStream(obj as PRStream)
            }
        }
        // Drops objects no longer reachable from the document before the stamper writes it.
        reader.removeUnusedObjects()
    }

    private fun compressStream(stream: PRStream) {
        val type = stream.get(PdfName.SUBTYPE)
        println(stream.type())
        // Streams whose Subtype is not /Image, or that have no Subtype, are left as they are.
        if (type == null || type.toString() != PdfName.IMAGE.toString()) return

        val image = PdfImageObject(stream)
        val imageData = image.imageAsBytes
        // Images BitmapFactory cannot decode give null and keep their original data.
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size) ?: return

        // Width and height are kept, so only the JPEG quality reduces the size: a 1200 x 900 image
        // at quality 40 stays 1200 x 900.
        val newWidth = bitmap.width
        val newHeight = bitmap.height
        // Drawing onto a fresh ARGB_8888 bitmap gives compress one fixed pixel format, whatever
        // config the decoder produced.
        val newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(newBitmap)

        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val byteArray = ByteArrayOutputStream()
        newBitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, byteArray)

        // clear empties the image dictionary, so every key the new JPEG needs is put back below,
        // and any entry not re-added is dropped.
        stream.clear()
        // Passing false stores the bytes as given with no Flate layer on top, so the JPEG data
        // itself is the stream; the level argument only applies when compressing.
        stream.setData(byteArray.toByteArray(), false, PRStream.BEST_COMPRESSION)
        stream.put(PdfName.TYPE, PdfName.XOBJECT)
        stream.put(PdfName.SUBTYPE, PdfName.IMAGE)
        stream.put(PdfName.FILTER, PdfName.DCTDECODE) // JPEG compression.
        stream.put(PdfName.WIDTH, PdfNumber(newWidth))
        stream.put(PdfName.HEIGHT, PdfNumber(newHeight))
        // 8 bits per component in DeviceRGB describes the RGB JPEG that Bitmap.compress writes.
        stream.put(PdfName.BITSPERCOMPONENT, PdfNumber(8))
        stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB)
    }

    private fun saveReader(reader: PdfReader) {
        // Closing the stamper is what writes the whole document to outputPath; full compression
        // stores objects and the cross-reference table in compressed streams.
        val stamper = PdfStamper(reader, FileOutputStream(outputPath))
        stamper.setFullCompression()
        stamper.close()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Clears any search text brought back by state restoration, so the screen reopens with no
        // search applied.
        binding.etEnterName.setText("")
    }

}
