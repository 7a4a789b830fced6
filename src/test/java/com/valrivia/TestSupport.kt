package com.valrivia

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream

/** The host's part: external storage, the all-files access switch, the clock. */
object TestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    fun storageAccess(granted: Boolean) {
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /** Runs the main looper until the condition holds; the app's delays run in real time. */
    fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }

    fun click(view: View?) {
        check(view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun viewWithText(activity: Activity, text: String): View =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** The root of the activity's own layout. */
    fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** A PDF of the given number of pages, written where the app looks for PDFs. */
    fun makePdf(name: String, pages: Int, modified: Long = System.currentTimeMillis()): File {
        val file = File(Environment.getExternalStorageDirectory(), name)
        file.parentFile!!.mkdirs()
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        for (page in 1..pages) {
            if (page > 1) document.newPage()
            document.add(Paragraph("page $page"))
        }
        document.close()
        file.setLastModified(modified)
        return file
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(activity: Activity) = texts(activity.window.decorView)
}
