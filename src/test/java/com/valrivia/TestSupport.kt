package com.valrivia

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.valrivia.activity.HomeActivity
import com.valrivia.inappupdate.UpdateManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The host's part: external storage, the all-files access switch, the clock. */
object TestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    /** Each test has a new Application, but Firebase keeps the first test's: the app starts it anew. */
    fun freshFirebase() {
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        app.onCreate()
    }

    fun storageAccess(granted: Boolean) {
        freshFirebase()
        clearSnackbars(null)
        // FileProvider keeps the roots it resolved; each test has new storage folders.
        (ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache")).clear()
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /**
     * Runs the main looper, and its clock for animations, until the condition holds; the app's own
     * delays run in real time.
     */
    fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    fun home(updates: FakeAppUpdateManager? = null): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        updates?.let { controller.get().updateManager = UpdateManager(controller.get(), it) }
        return controller.setup().get()
    }

    fun navController(activity: HomeActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_graph) as NavHostFragment).navController

    /** Opens a screen of the bottom bar's host with storage access granted. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> openScreen(destination: Int): T {
        storageAccess(true)
        val activity = home()
        if (destination != R.id.homeFragment) navController(activity).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_graph)!!.childFragmentManager.primaryNavigationFragment as T
    }

    /** Lays a list out and returns its row at the position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Material's snackbar queue is a singleton that outlives a test and waits on animations: start
     * it anew, and take the activity's snackbars away.
     */
    fun clearSnackbars(activity: Activity?) {
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
        activity?.let { findAll(it.window.decorView) { view -> view is Snackbar.SnackbarLayout } }
            ?.forEach { (it.parent as ViewGroup).removeView(it) }
    }

    /** The newest snackbar's text. */
    fun snackbar(activity: Activity): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return findAll(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text }
            .lastOrNull()?.let { (it as TextView).text.toString() }
    }

    private fun findAll(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) } else emptyList()

    fun latestDialog(): android.app.Dialog = ShadowDialog.getLatestDialog()

    /** Picks the item with this title from the popup menu that is showing. */
    fun popupMenuClick(title: String) {
        val list = findAll(shadowOf(app).latestPopupWindow.contentView) { it is ListView }.single() as ListView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        list.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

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

    fun texts(view: View): List<String> = findAll(view) { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
