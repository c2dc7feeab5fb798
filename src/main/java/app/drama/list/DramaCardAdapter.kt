/*
 * Binds LpasData items to drama cards. The cover is loaded from page through Glide with a center
 * crop and 4 dp rounded corners, the title comes from nmort, and the status line joins the
 * completed string with the episode count.
 */
package app.drama.list

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.util.DramaShowUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData

class DramaCardAdapter(layoutId : Int) : BaseQuickAdapter<LpasData, DramaCardViewHolder>() {
    override fun onBindViewHolder(holder: DramaCardViewHolder, position: Int, item: LpasData?) {
        // A null item binds nothing, so a recycled card keeps its old content.
        item?.apply {
            Glide.with(context).load(page)
                .apply(RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(DramaShowUtils.dpToPx(4))
                    )
                )
                .dontAnimate()
                .disallowHardwareConfig()
                .into(holder.binding.image)

            val binding = holder.binding
            binding.title.text = nmort

            val completed = ContextCompat.getString(context, R.string.completed)
            // With eassoc 60, the text is the completed string, a middle dot, then 60EP, with no
            // space before EP.
            val statusText = "$completed · $eassoc" + "EP"
            binding.status.text = statusText
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DramaCardViewHolder {
        return DramaCardViewHolder(parent)
    }

}
