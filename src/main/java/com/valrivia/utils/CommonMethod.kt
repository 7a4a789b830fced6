/*
 * Gathers file helpers for the PDF screens: finding PDFs on external storage and in the app's
 * output folder, formatting a file's name, date and size for list rows, and opening, sharing,
 * deleting or renaming a file. Files leave the app as FileProvider content URIs with read
 * permission granted on the intent. pdfList hands every reader one shared list rebuilt on each
 * read, while getPdfList returns a fresh list each time.
 */
package com.valrivia.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.valrivia.BuildConfig
import com.valrivia.R
import com.valrivia.model.MergePdfModel
import com.valrivia.model.SavedPdfModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonMethod
{
    enum class FileType(val mimeType: String)
    {
        e_PDF("application/pdf")
    }

    // getDefaultStorageFile ends with a separator, so a name appends directly, as in root/PDF
    // Tools/a.pdf.
    private const val FOLDER_NAME = "PDF Tools"
    private const val PDF_EXTENSION = "pdf"
    private val sharedPdfList = ArrayList<MergePdfModel>()

    /** The app's output folder; callers append file names to it directly. */
    fun getDefaultStorageFile(): String =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + FOLDER_NAME + File.separator

    fun createFolder(context: Context)
    {
        File(getDefaultStorageFile()).mkdirs()
    }

    /** Every PDF on external storage, newest first, in a new list. */
    fun getPdfList(): ArrayList<MergePdfModel>
    {
        // walkTopDown goes through every folder below the storage root; the extension match
        // ignores case, so A.PDF counts.
        val files = Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile && it.extension.equals(PDF_EXTENSION, true) }
            .sortedByDescending { it.lastModified() }
        return files.mapTo(ArrayList()) { file -> MergePdfModel().also { it.link = file.absolutePath } }
    }

    /** One list shared by its readers, filled anew from storage on every read. */
    val pdfList: ArrayList<MergePdfModel>
        // The JVM getter is renamed because getPdfList() already takes that signature.
        @JvmName("sharedPdfList") get() = sharedPdfList.apply {
            // A caller that kept this list sees it emptied and refilled whenever anyone reads
            // pdfList.
            clear()
            addAll(getPdfList())
        }

    fun getAllSavedPdf(list: ArrayList<SavedPdfModel>)
    {
        // Only the folder's top level, appended to the caller's list without clearing it; a
        // missing folder gives null and adds nothing.
        File(getDefaultStorageFile()).listFiles()
            ?.filter { it.isFile && it.extension.equals(PDF_EXTENSION, true) }
            ?.forEach { list.add(SavedPdfModel(it)) }
    }

    // /a/b/c.pdf gives c.pdf; a path with no separator comes back whole, and null gives an empty
    // string.
    fun getFileName(path: String?): String = path?.substringAfterLast(File.separator) ?: ""

    fun fileNameWithoutExtension(name: String): String = name.substringBeforeLast(".")

    fun formatDate(millis: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(millis))

    fun getFileSize(context: Context, path: String): String = Formatter.formatShortFileSize(context, File(path).length())

    /** Safe to call from any thread. */
    fun showSnackBar(activity: Activity, message: Int)
    {
        // runOnUiThread runs at once when already on the UI thread; message is a string resource
        // ID.
        activity.runOnUiThread {
            Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).show()
        }
    }

    // The authority is the package name plus .provider, which has to match the FileProvider
    // declaration.
    private fun uriForFile(activity: Activity, path: String): Uri =
        FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(path))

    fun openFile(activity: Activity, path: String?, type: FileType)
    {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriForFile(activity, path ?: return), type.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try
        {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException)
        {
            showSnackBar(activity, R.string.snackbar_no_pdf_app)
        }
    }

    fun startFileShareIntent(activity: Activity, path: String)
    {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(FileType.e_PDF.mimeType)
            .putExtra(Intent.EXTRA_STREAM, uriForFile(activity, path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun deleteFile(path: String): Boolean = File(path).delete()

    /** Keeps the folder and the .pdf extension. */
    fun renameFile(path: String, newName: String): Boolean
    {
        val file = File(path)
        // /x/a.pdf renamed to b becomes /x/b.pdf; false means nothing was renamed.
        return file.renameTo(File(file.parentFile, "$newName.$PDF_EXTENSION"))
    }

    private const val STORE_PAGE = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID

    fun rateApp(activity: Activity)
    {
        try
        {
            // The market scheme goes to a store app; without one, the web store page opens
            // instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        } catch (e: ActivityNotFoundException)
        {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)))
        }
    }

    fun shareApp(activity: Activity)
    {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, STORE_PAGE)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
