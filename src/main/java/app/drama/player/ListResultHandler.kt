/*
 * Acts as a one-argument callback whose mode picks how the incoming value is read. Mode 0 takes a
 * success flag and an episode list, switches between the loading, error and empty layouts, and
 * rebuilds the feed adapter. Each episode becomes a player page, followed by three fixed trailing
 * pages that PageChangeListener redirects away from. Any other mode takes a history record and
 * fills the "continue watching" banner in the top bar.
 */
package app.drama.player

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QNFlowData

class ListResultHandler(
    private val host: FragmentHost,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * The casts throw if the value does not match the mode's expected type.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                // Expects a Pair of a Boolean and a list of LpasData.
                val (success, lpasData) = data as Pair<*, *>
                (host.binding.loadingLayout.container as ConstraintLayout).visibility = View.GONE
                // On failure the empty layout is hidden so only the error layout shows.
                if (!(success as Boolean)) {
                    (host.binding.emptyLayout.container as ConstraintLayout).visibility = View.GONE
                    host.binding.errorLayout.container.visibility = View.VISIBLE
                } else {
                    host.binding.errorLayout.container.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    val inputList = lpasData as List<LpasData>
                    if (inputList.isEmpty()) {
                        (host.binding.emptyLayout.container as ConstraintLayout).visibility = View.VISIBLE
                    } else {
                        (host.binding.emptyLayout.container as ConstraintLayout).visibility = View.GONE
                        val pageDramas = mutableListOf<LpasData>()
                        val flowList = mutableListOf<QNFlowData>()


                        // A list of more than one item gets a second copy of its last item, e.g.
                        // [A, B, C] becomes [A, B, C, C], while a single item is kept once.
                        if (inputList.size > 1) {
                            pageDramas.addAll(inputList)
                            pageDramas.add(inputList.last())
                        } else pageDramas.addAll(inputList)



                        pageDramas.forEach {
                            // The item is serialized to JSON and passed to its player page as an
                            // argument.
                            val payload = Gson().toJson(it)

                            // Items with an empty fhand get no page, so the feed can be shorter
                            // than the list.
                            if (it.fhand.isNotEmpty() && payload.isNotEmpty()) {
                                val fragment = DramaPlayerFragment().apply {
                                    arguments = bundleOf("lp_data_key" to payload)
                                }
                                flowList.add(QNFlowData(it, fragment))
                            }
                        }

                        // These three pages always sit at the end. For [A, B, C] the adapter holds
                        // four player pages plus these three, seven in all, and PageChangeListener
                        // treats positions size-3, size-2 and size-1 as these pages.
                        flowList.add(
                            QNFlowData(
                                LpasData(),
                                DramaPageFragment()
                            )
                        )
                        flowList.add(
                            QNFlowData(
                                LpasData(),
                                NativeAdFragment2(),
                            )
                        )
                        flowList.add(
                            QNFlowData(
                                LpasData(),
                                DramaPageFragment()
                            )
                        )
                        // The old items are replaced in place rather than merged.
                        host.flowAdapter.items.clear()
                        host.flowAdapter.items.addAll(flowList)
                        // The change notice covers every position of the new list.
                        host.flowAdapter.notifyItemRangeChanged(0, host.flowAdapter.items.size)
                    }
                }
            }
            else -> {
                // Any mode other than 0 expects a HistoryData record.
                val episodeData = data as HistoryData
                // A short record takes precedence over lpasData. When both are null the banner's
                // visibility is left unchanged.
                if (episodeData.short != null) {
                    host.binding.topBar.historyView.visibility = View.VISIBLE
                    host.binding.topBar.e.text = episodeData.short?.title
                    val message = host.getString(R.string.history_msg)
                    // The history message is formatted with the last watched episode number.
                    host.binding.topBar.d.text = String.format(message, episodeData.lastEp.toString())

                    // Corner radius is 4 dp converted to pixels, e.g. a density of 2.75 gives 11
                    // px after truncation.
                    Glide.with(host.requireContext())
                        .load(episodeData.short?.coverImage)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners((host.requireContext().resources.displayMetrics.density * 4).toInt())
                                )

                        )
                        .dontAnimate()
                        .disallowHardwareConfig()
                        .into(host.binding.topBar.f)
                } else if (episodeData.lpasData != null) {
                    host.binding.topBar.historyView.visibility = View.VISIBLE
                    // The lpasData branch uses nmort as the title and page as the cover image.
                    host.binding.topBar.e.text = episodeData.lpasData?.nmort
                    val message = host.getString(R.string.history_msg)
                    host.binding.topBar.d.text = String.format(message, episodeData.lastEp.toString())
                    Glide.with(host.requireContext())
                        .load(episodeData.lpasData?.page)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners((host.requireContext().resources.displayMetrics.density * 4).toInt())
                                )
                        )
                        .dontAnimate()
                        .disallowHardwareConfig()
                        .into(host.binding.topBar.f)
                }
            }
        }
    }
}
