package app.drama.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.drama.list.EpisodeListAdapter
import app.drama.list.EpisodePagerAdapter
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.MultiClickListener
import app.ui.callbacks.StateCallback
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

    private val adapter by lazy { EpisodeListAdapter() }
    lateinit var callback: StateCallback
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
        ).k().e().into(binding.c as AppCompatImageView)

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
        getAdapter().setItems(episodeIndexes)
        setupPager(watchIndexes, position)

        binding.b.setOnClickListener(MultiClickListener(6, this))
        (binding.g as ViewPager2).registerOnPageChangeCallback(EpisodePageChangeCallback(this))

        getAdapter().itemClickListener = androidx.work.impl.d_2(22, this)
    }

    fun getAdapter(): EpisodeListAdapter {
        return adapter
    }

    fun setupPager(watchIndexes: SparseIntArray, episode: Int) {
        val pagerAdapter = EpisodePagerAdapter(0).apply {
            this.episode = episode
            this.watchIndexes = watchIndexes
        }
        (binding.g as ViewPager2).adapter = pagerAdapter
        pagerAdapter.setItems(episodeIndexes)
        val itemIndex = episode / 30
        (binding.g as ViewPager2).setCurrentItem(itemIndex, false)
        pagerAdapter.listener = ActivityCallback(8, this)
    }


}
