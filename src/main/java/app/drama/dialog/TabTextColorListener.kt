/*
 * Sets a tab's custom TextView to white when the tab is selected and to grey when it is
 * unselected, and does nothing on reselection. customView is cast without a check, so every tab
 * needs a TextView custom view.
 */
package app.drama.dialog

import android.graphics.Color
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabTextColorListener : TabLayout.OnTabSelectedListener  {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val textView = tab.customView as TextView
        textView.setTextColor(Color.parseColor("#FFFFFF")) // 被选中时的文字颜色
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val textView = tab.customView as TextView
        textView.setTextColor(Color.parseColor("#8D949F")) // 未被选中的颜色
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
