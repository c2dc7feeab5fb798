package app.drama.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.drama.list.EpisodeIndexAdapter2
import app.drama.list.EpisodeRowAdapter
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.MultiClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import app.util.DramaShowUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.EpisodeIndexData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.databinding.NativeAdContentBinding

class EpisodeSelectDialog(
    mContext: Context,
    val position: Int,
    val lpasData: LpasData,
    val watchIndexes: SparseIntArray
) :
    Dialog(mContext, R.style.FullscreenDialogTheme) {
    private val context: Context

    val episodeAdapter by lazy { EpisodeIndexAdapter2(0) }
    var callback: ((Any?) -> Any?)? = null
    lateinit var binding: NativeAdContentBinding
    val episodeIndexes = arrayListOf<EpisodeIndexData>()

    init {
        this.context = mContext
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NativeAdContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(context).load(lpasData.page).apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(DramaShowUtils.dpToPx(4)))
        ).into(binding.c as AppCompatImageView)

        binding.e.text = lpasData.nmort
        binding.d.text =
            context.getString(R.string.all) + " · " + lpasData.eassoc + "EP"

        (binding.f as RecyclerView).apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            adapter = this@EpisodeSelectDialog.getAdapter()
        }
        // one page per 30 episodes
        val num = if (lpasData.eassoc % 30 == 0) lpasData.eassoc / 30 else lpasData.eassoc / 30 + 1
        for (i in 0 until num) {
            if (i == num - 1) {
                episodeIndexes.add(EpisodeIndexData(i * 30 + 1, lpasData.eassoc))
            } else {
                episodeIndexes.add(EpisodeIndexData(i * 30 + 1, (i + 1) * 30))
            }
        }
        getAdapter().submitList(episodeIndexes)
        setupPager(watchIndexes, position)

        binding.b.setOnClickListener(MultiClickListener(6, this))
        (binding.viewPager as ViewPager2).registerOnPageChangeCallback(PageSelectListener(this))

        getAdapter().setOnItemClickListener(androidx.work.impl.d_2(22, this) as BaseQuickAdapter.OnItemClickListener<EpisodeIndexData>)
    }

    fun getAdapter(): EpisodeIndexAdapter2 {
        return episodeAdapter
    }

    fun setupPager(watchIndexes: SparseIntArray, episode: Int) {
        val pagerAdapter = EpisodeRowAdapter(0).apply {
            this.currentEpisode = episode
            this.watchIndexes = watchIndexes
        }
        pagerAdapter.listener = ActivityCallback(8, this)
        (binding.viewPager as ViewPager2).adapter = pagerAdapter
        pagerAdapter.submitList(episodeIndexes)
        // Episodes 1-30 are page 0, 31-60 page 1, and so on.
        val itemIndex = (episode - 1).coerceAtLeast(0) / 30
        (binding.viewPager as ViewPager2).setCurrentItem(itemIndex, false)
    }


}
