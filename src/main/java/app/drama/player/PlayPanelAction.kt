/*
 * Implements a one-argument callback whose action is fixed by caseIndex at construction, so one
 * class serves several DramaListFragment hooks that each pass an untyped value. Case 0 reads the
 * value as a Boolean and slides the history card in or hides it. Case 1 ignores the value and
 * launches SearchActivity. Case 2 reads a HistoryData and fills the card, and any other index
 * reads a SortData and moves the sort selection. Each branch casts p1 to its own type, so the
 * caller must pair the index with the matching argument or the cast throws.
 */
package app.drama.player

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.SortData
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity

/*
 * Callbacks for DramaListFragment: history card visibility, opening search,
 * filling the history card and selecting a sort item.
 */
class PlayPanelAction(
    private val owner: DramaListFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // show the history card sliding in from the left, or hide it
                if (p1 as Boolean) {
                    // The card is made visible and moved one full screen width to the left before
                    // the animator starts, so the first frame is already off screen; on a 1080 px
                    // wide display it travels from -1080 to 0.
                    owner.binding.historyCard.container.visibility = View.VISIBLE
                    val panelWidth = owner.resources.displayMetrics.widthPixels.toFloat()
                    owner.binding.historyCard.container.translationX = -panelWidth

                    // translationX is animated by property name over 500 ms, easing at both ends;
                    // hiding in the else branch is instant and runs no animation.
                    val slideAnimator = ObjectAnimator.ofFloat(
                        owner.binding.historyCard.container, "translationX",
                        -panelWidth, 0f
                    ).apply {
                        duration = 500
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    slideAnimator.start()
                } else {
                    owner.binding.historyCard.container.visibility = View.GONE
                }
            }

            // p1 is never read here, so any caller can use this case whatever value it passes, as
            // PlayClickHandler2 does after its ad.
            1 -> {
                // open search
                val intent = Intent(owner.requireContext(), SearchActivity::class.java)
                owner.requireContext().startActivity(intent)
            }

            2 -> {
                // fill the history card with the last watched drama
                val record = p1 as HistoryData
                // short takes precedence, and lpasData is used only when short is null; when both
                // are null the card is left exactly as it was.
                if (record.short != null) {
                    owner.binding.historyCard.container.visibility = View.VISIBLE
                    owner.binding.historyCard.titleText.text = record.short?.title
                    // The episode number is turned into a string before formatting, so the ep_info
                    // pattern receives a string argument.
                    val epLabel = owner.getString(R.string.ep_info)
                    owner.binding.historyCard.episodeText.text =
                        String.format(epLabel, record.lastEp.toString())

                    // The corner radius is 4 dp converted to pixels and truncated, for example 4 ×
                    // 2.75 = 11 px on a 2.75 density screen; CenterCrop is listed first so the
                    // image is cropped before its corners are rounded.
                    Glide.with(owner.requireContext())
                        .load(record.short?.coverImage)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(
                                    (4 * owner.requireContext().resources.displayMetrics.density)
                                        .toInt()
                                )
                            )
                        )
                        .dontAnimate()
                        .disallowHardwareConfig()
                        .into(owner.binding.historyCard.coverImage)
                } else if (record.lpasData != null) {
                    owner.binding.historyCard.container.visibility = View.VISIBLE
                    owner.binding.historyCard.titleText.text = record.lpasData?.nmort
                    val epHint = owner.getString(R.string.ep_info)
                    owner.binding.historyCard.episodeText.text =
                        String.format(epHint, record.lastEp.toString())

                    Glide.with(owner.requireContext())
                        .load(record.lpasData?.page)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(
                                    (4 * owner.requireContext().resources.displayMetrics.density)
                                        .toInt()
                                )
                            )
                        )
                        .dontAnimate()
                        .disallowHardwareConfig()
                        .into(owner.binding.historyCard.coverImage)
                }
            }

            else -> {
                // sort item click → select and scroll to position
                val target = p1 as SortData
                // matchIdx stays -1 when no adapter item has the target id, and then the whole
                // branch does nothing; with duplicate ids the break keeps the first index.
                var matchIdx = -1
                for ((idx, item) in owner.sortAdapter.items.withIndex()) {
                    if (target.id == item.id) {
                        matchIdx = idx
                        break
                    }
                }
                if (matchIdx != -1) {
                    // Every row's check flag is rewritten so that only rows sharing the target id
                    // end up selected; then the full range is notified with payload 1, not just
                    // the rows that changed.
                    for (data in owner.sortAdapter.items) {
                        data.check = data.id == target.id
                    }
                    owner.sortAdapter.notifyItemRangeChanged(0, owner.sortAdapter.items.size, 1)
                    // The sort list and the pager are both moved to the same index, so the code
                    // relies on sortAdapter rows and pager pages being in the same order.
                    owner.scrollToPosition(matchIdx)
                    owner.binding.pager.d(matchIdx, false)
                }
            }
        }
    }
}
