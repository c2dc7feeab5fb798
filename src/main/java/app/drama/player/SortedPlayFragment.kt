/*
 * Shows one sort's drama list as a three-column grid and pages through it, and binds a native ad
 * into the same screen. Arguments are read before the recycler is built, because the sort id goes
 * into the adapter. setListeners then hooks load-more, item and header-button callbacks, plus an
 * AdScrollListener when searching is off. loadData starts a coroutine for a page and onButtonClick
 * restarts from page 1. openRelatedPlays passes a play through AdManager.showAd, and bindNativeAd
 * fills the ad layout from a TUNativeMaterial.
 */
package app.drama.player

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.d_2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter4.QuickAdapterHelper
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo
import app.fragment.BaseBindingFragment
import views.MultiImageView
import show.RateViewModel
import com.sysaro.rapid.drama.show.databinding.SortedPlayBinding
import ads.core.AdManager
import app.drama.list.PlayListAdapter
import app.events.SingletonFactory
import app.events.EventParams
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.AdSizeListener
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.MultiClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 排序后的剧集列表
 * */
class SortedPlayFragment : BaseBindingFragment<SortedPlayBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this RateViewModel
     * instance.
     */
    val viewModel by activityViewModels<RateViewModel>()

    /**
     * Holds the inner PlayListAdapter, not the wrapper the RecyclerView gets from
     * QuickAdapterHelper, so listeners are set on the list adapter itself.
     */
    var adapter: PlayListAdapter? = null
    var nativeAd: NativeAd? = null
    /**
     * Stays -2L when the key is missing or arguments is null, and is passed unchanged to the
     * adapter.
     */
    var sortId: Long = -2L
    @JvmField var canSearch = false
    var pendingJob: Job? = null
    var loadJob: Job? = null

    var page = 1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SortedPlayBinding = SortedPlayBinding.inflate(
        inflater, container, false
    )

    override fun initViews() {
        // Order matters: setupRecyclerView reads sortId and canSearch, which hold their defaults
        // until readArguments runs.
        readArguments()
        setupRecyclerView()
    }

    override fun onFirstShow() {}

    fun readArguments() {
        // Each read falls back twice: once inside getLong or getBoolean for a missing key, and
        // once through ?: when arguments itself is null.
        sortId = arguments?.getLong("sort_id_key", -2L) ?: -2L
        canSearch = arguments?.getBoolean("can_search_key", false) ?: false
    }

    fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(
                mContext, 3
            )
            adapter = QuickAdapterHelper.Builder(
                PlayListAdapter(
                    mContext,
                    (4 * mContext.resources.displayMetrics.density).toInt(),
                    sortId
                ).also {
                    // The reference is kept before wrapping, because the adapter the helper builds
                    // is a different object.
                    this@SortedPlayFragment.adapter = it
                }
            ).build().adapter
        }
        if (!canSearch) {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            refreshLayout.setOnLoadMoreListener(d_2(24, this@SortedPlayFragment))
            // Uses the adapter saved in setupRecyclerView; if that has not run yet, the ?. skips
            // setting the listener.
            adapter?.listener = ListenerAction(this@SortedPlayFragment, 5)
            header.actionButton.setOnClickListener(MultiClickListener(9, this@SortedPlayFragment))
            if (!canSearch) {
                // Added only when searching is off, matching the check in setupRecyclerView.
                recyclerView.addOnScrollListener(AdScrollListener(this@SortedPlayFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the native ad held by this fragment once its view is gone; nothing happens when
        // none was assigned.
        nativeAd?.destory()
    }

    /** The next page of this sort (DramaPageLoader). */
    override fun loadData() {
        // lifecycleScope belongs to the fragment, not its view, so the job is cancelled only when
        // the fragment itself is destroyed; the Job is kept in loadJob.
        loadJob = lifecycleScope.launch(Dispatchers.Main) { loadDramaPage() }
    }

    /** The retry button: the first page again. */
    fun onButtonClick() {
        // The page must be reset before loadData runs, so that the new job sees 1.
        page = 1
        loadData()
    }

    fun openRelatedPlays(play: ShortPlay, event: EventParams) {
        // mContext must be an AppCompatActivity, or the cast throws ClassCastException. The
        // placement name and the play id as a string go first. The event and the play are passed
        // into the ActionHandler objects given to showAd.
        AdManager.showAd(
            "other_sense",
            play.id.toString(),
            AdManager.yellowAd,
            mContext as AppCompatActivity,
            SingletonFactory(22),
            ActionHandler(6, event, this),
            AdCallback(this, 0),
            AdCallback(this, 1),
            AdCallback(this, 2),
            ActionHandler(7, this, play)
        )
    }

    /**
     * Applies the same binding rules as NativeAdFragment2.bindNativeAd, except that multi-image
     * ads use MultiImageView and the size listener is created with 4. Must run while binding
     * exists; a null material still registers the size listener and leaves an empty click list.
     */
    fun bindNativeAd(tuNativeMaterial: TUNativeMaterial?,
                     prepareInfo: TUNativePrepareExInfo) {
        val clickViewList = mutableListOf<View>()
        val title = tuNativeMaterial?.title ?: ""
        if (title.isNotEmpty()) {
            binding.adLayout.headlineView.let {
                it.text = title
                prepareInfo.titleView = it
                clickViewList.add(it)
            }
        }
        val text = tuNativeMaterial?.descriptionText ?: ""
        if (text.isNotEmpty()) {
            binding.adLayout.bodyView.let {
                it.text = text
                prepareInfo.descView = it
                clickViewList.add(it)
            }
        }
        // An SDK icon view is used first, then the icon URL; with neither, the cleared slot stays
        // empty.
        val iconView = tuNativeMaterial?.adIconView
        val iconUrl = tuNativeMaterial?.iconImageUrl
        binding.adLayout.iconView.apply {
            removeAllViews()
        }.also {
            val adIconView = TUNativeImageView(mContext)
            if (iconView != null) {
                it.addView(iconView)
                prepareInfo.iconView = iconView
                clickViewList.add(iconView)
            } else if (!TextUtils.isEmpty(iconUrl)) {
                it.addView(adIconView)
                adIconView.setImage(iconUrl)
                prepareInfo.iconView = adIconView
                clickViewList.add(adIconView)
            }
        }
        val ctav = tuNativeMaterial?.callToActionText ?: ""
        binding.adLayout.ctaView.let {
            if (ctav.isNotEmpty()) {
                it.text = ctav
                prepareInfo.ctaView = it
                clickViewList.add(it)
            }
        }
        binding.adLayout.mediaView.apply {
            // On a 1080 px screen the fallbacks are height 1080 and width 1080*220/360 = 660.
            val width = mContext.resources.displayMetrics.widthPixels
            val view = tuNativeMaterial?.getAdMediaView(this)
            val height = tuNativeMaterial?.mainImageHeight ?: width
            val iwidth = tuNativeMaterial?.mainImageWidth ?: (width * 220 / 360)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // With no SDK media view, sizing is left to an AdSizeListener on the ad root's next
            // global layout.
            if (view == null) {
                binding.adLayout.root.also {
                    val viewTreeObserver: ViewTreeObserver = it.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(
                        AdSizeListener(this@SortedPlayFragment, iwidth, height, layoutParams, 4)
                    )
                }
            } else {
                // Landscape height scales with screen width, e.g. 1080*720/1280 = 607 for a
                // 1280x720 image; otherwise the height is 1080*600/1024 = 632.
                if (iwidth > 0 && height > 0 && iwidth > height) {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    val rHeight = width * height / iwidth
                    layoutParams.height = rHeight
                } else {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = width * 600 / 1024
                }
            }
            val imageUrlList: List<String>? = tuNativeMaterial?.imageUrlList
            removeAllViews()
            if (view != null) {
                // The view is detached first, because adding a view that still has a parent throws
                // IllegalStateException.
                view.parent?.let {
                    (it as ViewGroup).removeView(view)
                }
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
                addView(view)
                clickViewList.add(view)
            } else if (imageUrlList != null && imageUrlList.size > 1) {
                val circleView =
                    MultiImageView(mContext)
                circleView.setImageList(iwidth, height, imageUrlList)
                prepareInfo.mainImageView = circleView
                addView(circleView, FrameLayout.LayoutParams(-1, -2))
                clickViewList.add(circleView)
            } else if (!TextUtils.isEmpty(tuNativeMaterial?.mainImageUrl)) {
                val adIconView = TUNativeImageView(this@SortedPlayFragment.context)
                adIconView.setImage(tuNativeMaterial?.mainImageUrl)
                adIconView.layoutParams = layoutParams
                addView(adIconView, layoutParams)
                prepareInfo.mainImageView = adIconView
                clickViewList.add(adIconView)
            } else {
                removeAllViews()
            }
        }
        // Registers all the clickable views collected above, so it must come after every branch
        // has added to the list.
        prepareInfo.setClickViewList(clickViewList)
    }
}
