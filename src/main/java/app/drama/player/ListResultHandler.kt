package app.drama.player

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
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

internal class ListResultHandler(
    private val host: FragmentHost,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val b = host
        when (mode) {
            0 -> {
                val (success, lpasData) = data as Pair<*, *>
                (b.binding.loadingLayout.container as ConstraintLayout).visibility = View.GONE
                if (!(success as Boolean)) {
                    (b.binding.emptyLayout.container as ConstraintLayout).visibility = View.GONE
                    b.binding.errorLayout.container.visibility = View.VISIBLE
                } else {
                    b.binding.errorLayout.container.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    val inputList = lpasData as List<LpasData>
                    if (inputList.isEmpty()) {
                        (b.binding.emptyLayout.container as ConstraintLayout).visibility = View.VISIBLE
                    } else {
                        (b.binding.emptyLayout.container as ConstraintLayout).visibility = View.GONE
                        val refactorList = mutableListOf<LpasData>()
                        val flowList = mutableListOf<QNFlowData>()


                        if (inputList.size > 1) {
                            refactorList.addAll(inputList)
                            refactorList.add(inputList.last())
                        } else refactorList.addAll(inputList)



                        refactorList.forEach {
                            val payload = Gson().toJson(it)

                            if (it.fhand.isNotEmpty() && payload.isNotEmpty()) {
                                val fragment = DramaPlayerFragment().apply {
                                    arguments = bundleOf("lp_data_key" to payload)
                                }
                                flowList.add(QNFlowData(it, fragment))
                            }
                        }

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
                        b.flowAdapter.items.clear()
                        b.flowAdapter.items.addAll(flowList)
                        b.flowAdapter.notifyItemRangeChanged(0, b.flowAdapter.items.size)
                    }
                }
            }
            else -> {
                val episodeData = data as HistoryData
                if (episodeData.short != null) {
                    b.binding.topBar.historyView.visibility = View.VISIBLE
                    b.binding.topBar.historyTitle.text = episodeData.short?.title
                    val message = b.getString(R.string.history_msg)
                    b.binding.topBar.historyEpisode.text = String.format(message, episodeData.lastEp.toString())

                    Glide.with(b.requireContext())
                        .load(episodeData.short?.coverImage)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners((b.requireContext().resources.displayMetrics.density * 4).toInt())
                                )

                        )
                        .into(b.binding.topBar.historyCover as AppCompatImageView)
                } else if (episodeData.lpasData != null) {
                    b.binding.topBar.historyView.visibility = View.VISIBLE
                    b.binding.topBar.historyTitle.text = episodeData.lpasData?.nmort
                    val message = b.getString(R.string.history_msg)
                    b.binding.topBar.historyEpisode.text = String.format(message, episodeData.lastEp.toString())
                    Glide.with(b.requireContext())
                        .load(episodeData.lpasData?.page)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners((b.requireContext().resources.displayMetrics.density * 4).toInt())
                                )
                        )
                        .into(b.binding.topBar.historyCover as AppCompatImageView)
                }
            }
        }
    }
}
