/*
 * Shows a non-cancelable dialog whose horizontal pager browses dramas as peeking video pages,
 * labelled with the centred drama's title, description and episode count. onCreate sets up the
 * pager, then setData wraps each drama in a DramaVideoFragment page. Page changes refresh the
 * labels through showEpisode. Close runs onDismissListener and dismisses, and confirm hands the
 * current drama to onSelectListener.
 */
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

    lateinit var binding: DramaFlowDialogBinding
    var onDismissListener: (() -> Unit)? = null
    var onSelectListener: ((LpasData) -> Unit)? = null
    /**
     * Shared with DialogClickHandler, which reads items at the pager's current position and casts
     * them to QNFlowData.
     */
    val adapter by lazy { HistoryFragmentAdapter(mContext) }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setData(data: ArrayList<LpasData>) {
        val list = ArrayList<QNFlowData>()
        data.forEach {
            val lpDataJson = Gson().toJson(it)
            // Dramas with an empty fhand get no page, so a pager position can differ from the
            // drama's index in data.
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

        // With two or more pages the pager opens on index 1, so a neighbour peeks on each side.
        // For example, three dramas open on the middle one, and a single drama opens on index 0.
        if (adapter.items.size > 1) {
            binding.pager.setCurrentItem(1, false)
            showEpisode(1)
        } else if (adapter.items.isNotEmpty()) {
            binding.pager.setCurrentItem(0, false)
            showEpisode(0)
        }
    }

    fun showEpisode(i: Int) {
        // Pager positions index the shown pages, which skip dramas without clips.
        val item = (adapter.items[i] as QNFlowData).lpAsData
        binding.title.setText(item.nmort)
        binding.description.setText(item.dconf)
        // For example, an eassoc of 24 gives the update-state label, a middle dot, then 24EP.
        val subtitle = "${ContextCompat.getString(mContext, R.string.drama_state_update)} · ${item.eassoc}EP"
        binding.episodeCount.setText(subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DramaFlowDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps up to three pages on each side attached, so nearby video fragments stay created
        // while the user swipes.
        binding.pager.setOffscreenPageLimit(3)
        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(PageTransformer(0))
        compositePageTransformer.addTransformer(PageTransformer(1))
        compositePageTransformer.addTransformer(MarginPageTransformer(DramaShowUtils.dpToPx(15)))
        binding.pager.setPageTransformer(compositePageTransformer)

        // ViewPager2's first child is its inner RecyclerView. Padding it by 80dp with clipping off
        // lets the neighbouring pages show beside the centred one.
        val childAt = binding.pager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.setPadding(DramaShowUtils.dpToPx(80), 0, DramaShowUtils.dpToPx(80), 0)
            childAt.setClipToPadding(false)
        }
        binding.pager.setAdapter(adapter)

        // setData needs the binding and the attached adapter, so it runs only after inflation and
        // setAdapter.
        setData(list)
        binding.closeButton.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // The lookup uses safe calls, so an empty pager or a non-QNFlowData item makes the tap
            // do nothing.
            val data = (adapter.items.getOrNull(binding.pager.currentItem) as? QNFlowData)?.lpAsData
                ?: return@setOnClickListener
            onSelectListener?.invoke(data)
        }
        // setData already called showEpisode for the opening page. From here on, every page
        // selection updates the labels.
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    showEpisode(position)
                }
            }
        )
    }
}
