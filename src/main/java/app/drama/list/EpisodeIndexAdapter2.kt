/*
 * Shows episode ranges as tabs and highlights the row whose position equals selectedPosition.
 */
package app.drama.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.EpisodeIndexData

class EpisodeIndexAdapter2 constructor(layoutResId: Int) :
    BaseQuickAdapter<EpisodeIndexData, EpisodeIndexViewHolder2>() {

  /**
   * Starts at the first row. A change shows only after the old and new rows are rebound, for
   * example by calling notifyItemChanged on both.
   */
  var selectedPosition: Int = 0

    override fun onBindViewHolder(
        holder: EpisodeIndexViewHolder2,
        position: Int,
        item: EpisodeIndexData?
    ) {

        // Example: start 1 and end 30 read "1-30". The selected row gets white text, a visible
        // indicator and the bold font; other rows get gray text, an invisible indicator and the
        // regular font. A null item leaves the row as it was.
        item?.let {
            (holder.binding.d as AppCompatTextView).text = "${it.start}-${it.end}"
            if (selectedPosition == position) {
                (holder.binding.d as AppCompatTextView).setTextColor(Color.parseColor("#FFFFFF"))
                (holder.binding.c as View).isVisible = true
                val typeface = ResourcesCompat.getFont(
                    context,
                    R.font.ali_bold
                )

                (holder.binding.d as AppCompatTextView).typeface = typeface
            } else {
                (holder.binding.d as AppCompatTextView).setTextColor(Color.parseColor("#8D949F"))
                (holder.binding.c as View).isInvisible = true
                val typeface = ResourcesCompat.getFont(
                    context,
                    R.font.ali_regular
                )

                (holder.binding.d as AppCompatTextView).typeface = typeface
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EpisodeIndexViewHolder2 {
        // Holders come from EpisodeIndexViewHolder2, which inflates its own item view from the
        // parent.
        return EpisodeIndexViewHolder2(parent)
    }
}
