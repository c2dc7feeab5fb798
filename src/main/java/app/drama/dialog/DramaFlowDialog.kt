package app.drama.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.drama.list.HistoryFragmentAdapter
import app.drama.player.DramaVideoFragment
import app.transform.PageTransformer
import app.activity.BaseActivity
import app.util.DramaShowUtils
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QNFlowData
import com.sysaro.rapid.drama.show.databinding.DramaFlowDialogBinding

class DramaFlowDialog(val mContext: BaseActivity<*>, val list: ArrayList<LpasData>) :
    Dialog(mContext, R.style.TransparentDialog) {

    lateinit var bing: DramaFlowDialogBinding
    var onDismissListener: (() -> Unit)? = null
    var onSelectListener: ((LpasData) -> Unit)? = null
    val adapter by lazy { HistoryFragmentAdapter(mContext) }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setData(data: ArrayList<LpasData>) {
        val list = ArrayList<QNFlowData>()
        data.forEach {
            val lpDataJson = Gson().toJson(it)
            if (it.fhand.isEmpty() || lpDataJson.isEmpty()) {
                return@forEach
            }
            val fragment = DramaVideoFragment().apply {
                arguments = bundleOf("lp_data_key" to lpDataJson)
            }
            val item = QNFlowData(it, fragment)
            list.add(item)
        }
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyItemRangeChanged(0, adapter.items.size)

        if (adapter.items.size > 1) {
            bing.pager.setCurrentItem(1, false)
            showEpisode(1)
        } else if (adapter.items.isNotEmpty()) {
            bing.pager.setCurrentItem(0, false)
            showEpisode(0)
        }
    }

    fun showEpisode(i: Int) {
        // Pager positions index the shown pages, which skip dramas without clips.
        val item = (adapter.items[i] as QNFlowData).lpAsData
        bing.title.setText(item.nmort)
        bing.description.setText(item.dconf)
        val subtitle = "${ContextCompat.getString(mContext, R.string.drama_state_update)} · ${item.eassoc}EP"
        bing.episodeCount.setText(subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bing = DramaFlowDialogBinding.inflate(layoutInflater)
        setContentView(bing.root)
        bing.pager.setOffscreenPageLimit(3)
        bing.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(PageTransformer(0))
        compositePageTransformer.addTransformer(PageTransformer(1))
        compositePageTransformer.addTransformer(MarginPageTransformer(DramaShowUtils.dpToPx(15)))
        bing.pager.setPageTransformer(compositePageTransformer)

        val childAt = bing.pager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.setPadding(DramaShowUtils.dpToPx(80), 0, DramaShowUtils.dpToPx(80), 0)
            childAt.setClipToPadding(false)
        }
        bing.pager.setAdapter(adapter)

        setData(list)
        bing.closeButton.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
        }
        bing.confirm.setOnClickListener {
            val data = (adapter.items.getOrNull(bing.pager.currentItem) as? QNFlowData)?.lpAsData
                ?: return@setOnClickListener
            onSelectListener?.invoke(data)
        }
        bing.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    showEpisode(position)
                }
            }
        )
    }
}
