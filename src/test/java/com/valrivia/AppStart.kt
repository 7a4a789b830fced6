package com.valrivia

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app's start under Robolectric, its host: launches the manifest's launcher activity, lets the
 * splash run its course and prints the screen the app lands on. Not part of the test run; the
 * README gives its command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The device's primary storage; all-files access stays as a new user has it: not granted.
        ShadowEnvironment.addExternalDir("primary")
        var intent: Intent = TestSupport.app.packageManager.getLaunchIntentForPackage(TestSupport.app.packageName)!!
        var activity: Activity
        while (true) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val next = try {
                var started: Intent? = null
                TestSupport.waitFor(12) { TestSupport.nextStarted()?.also { started = it } != null }
                started
            } catch (e: IllegalStateException) {
                null
            }
            intent = next ?: break
        }
        println("Activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { host ->
            host.childFragmentManager.primaryNavigationFragment?.let { println("Fragment: ${it.javaClass.name}") }
        }
        println("Texts: ${TestSupport.texts(activity.window.decorView).filter { it.isNotBlank() }}")
    }
}
