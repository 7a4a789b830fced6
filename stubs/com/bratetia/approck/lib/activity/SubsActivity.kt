// Stand-in for the maker's subscription screen com.bratetia.approck.lib.activity.SubsActivity,
// which is not served: the plans, a subscribe button and a close button. The billing stand-in
// answers unpaid, so nothing is bought.
package com.bratetia.approck.lib.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.bratetia.approck.lib.iap.InAppManager

class SubsActivity : AppCompatActivity() {

    companion object {
        /** The product ids of the plans; set before the screen starts. */
        var purchaseModel: ArrayList<String>? = null
        var selectedSubs: String = ""
        /** Run on close when the splash opened this screen: the way on to the next one. */
        var callback: (() -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plans = RadioGroup(this)
        purchaseModel?.forEach { productId ->
            plans.addView(RadioButton(this).apply {
                text = productId
                id = View.generateViewId()
                isChecked = productId == selectedSubs
            })
        }
        val status = TextView(this)
        val subscribe = Button(this).apply { text = "Subscribe" }
        subscribe.setOnClickListener {
            val productId = findViewById<RadioButton>(plans.checkedRadioButtonId)?.text.toString()
            if (!InAppManager.purchase(productId)) {
                status.text = "Billing is not available here: nothing was bought."
            }
        }
        val close = Button(this).apply { text = "Close" }
        close.setOnClickListener { close() }
        onBackPressedDispatcher.addCallback(this) { close() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@SubsActivity).apply { text = "Remove ads" })
            addView(plans)
            addView(subscribe)
            addView(status)
            addView(close)
        })
    }

    private fun close() {
        finish()
        if (intent.getBooleanExtra("from_splash", false)) {
            callback?.invoke()
        }
    }
}
