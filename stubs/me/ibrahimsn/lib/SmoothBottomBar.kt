// Stand-in for me.ibrahimsn.lib.SmoothBottomBar, a bottom bar library that is not served: a plain
// row with each menu item's icon and title. Navigation is handed to navigation-ui.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class SmoothBottomBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * One view per menu item, with the item's id: a tap goes to the destination of that id, and
     * the current destination's item is marked.
     */
    fun setupWithNavController(menu: Menu, navController: NavController) {
        removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val view = TextView(context)
            view.id = item.itemId
            view.text = item.title
            view.gravity = Gravity.CENTER
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
            view.setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until childCount) {
                val view = getChildAt(i) as TextView
                view.isSelected = view.id == destination.id
                view.setTextColor(if (view.isSelected) Color.parseColor("#5B3FD9") else Color.parseColor("#757575"))
            }
        }
    }
}
