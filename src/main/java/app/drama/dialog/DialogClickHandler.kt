/*
 * Handles clicks for DramaFlowDialog: mode 0 runs its dismiss callback and then closes it, and any
 * other mode hands the current page's drama to its select callback.
 */
package app.drama.dialog

import android.view.View
import com.sysaro.rapid.drama.show.data.QNFlowData

class DialogClickHandler(val owner: DramaFlowDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.onDismissListener?.invoke()
                owner.dismiss()
            }
            else -> {
                val data = try {
                    val flows = owner.adapter.items
                    (flows.get(owner.binding.pager.currentItem) as QNFlowData).lpAsData
                } catch (e: IndexOutOfBoundsException) {
                    // An empty pager has no current item, so the click does nothing.
                    return
                }
                owner.onSelectListener?.invoke(data)
            }
        }
    }
}
