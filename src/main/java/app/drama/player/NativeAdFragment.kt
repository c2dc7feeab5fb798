/*
 * Shows a three-column grid of dramas from the activity-scoped RateViewModel alongside one native
 * ad. onFirstShow goes through onButtonClick, which shows the loading overlay and asks the view
 * model to fetch. The liveData observer set up in loadData hides that overlay, shows videoPlayer's
 * overlay when the list is empty, and hands the list to the adapter. observeAdState waits for
 * AdManager.purpleAd, fills the ad views through bindAdMaterial, passes adContainer to the SDK
 * with prepare and then clears the slot's ad. The ad currently on screen is kept in nativeAd so it
 * can be destroyed when it is replaced or when the view goes away.
 */
package app.drama.player

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.d_2
import app.drama.list.DramaCardAdapter
import app.ui.callbacks.MultiClickListener
import ads.core.AdManager
import app.fragment.BaseBindingFragment
import app.ui.callbacks.AdSizeListener
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo
import com.sysaro.rapid.drama.show.databinding.FragmentNativeAdBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import show.RateViewModel
import views.MultiImageView

/**
 * 三列短剧列表页，页面中同时展示一条原生广告。
 */
class NativeAdFragment : BaseBindingFragment<FragmentNativeAdBinding>() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for it gets the
     * same instance and its data.
     */
    val viewModel: RateViewModel by activityViewModels()
    /**
     * Built lazily and held by the fragment, so the same adapter is reattached whenever initViews
     * runs for a new view.
     */
    val lpasAdapter by lazy { DramaCardAdapter(0) }

    /**
     * The ad currently rendered in adContainer; kept so it can be destroyed before a new one
     * replaces it and again in onDestroyView.
     */
    var nativeAd: NativeAd? = null
    /**
     * Handle of the latest ad-loading coroutine; it is cancelled on each new RESUMED entry before
     * the next one is launched.
     */
    var adJob: Job? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNativeAdBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Three items per row; the adapter is attached here, before any data has arrived.
        binding.listSecond.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listSecond.adapter = lpasAdapter
    }

    override fun setListeners() {
        binding.videoPlayer.loadingBar.setOnClickListener(MultiClickListener(8, this))
        // The cast is unchecked, so a listener built for another item type would only fail when a
        // click actually reaches it.
        @Suppress("UNCHECKED_CAST")
        lpasAdapter.setOnItemClickListener(d_2(0, this) as com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<com.sysaro.rapid.drama.show.data.LpasData>)
    }

    override fun loadData() {
        // 在 RESUMED 期间加载并展示原生广告
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle(this@NativeAdFragment) }
        // Observed with viewLifecycleOwner, so the observer goes away with the view and a
        // recreated view registers a fresh one instead of adding a duplicate.
        viewModel.liveData.observe(viewLifecycleOwner) { list ->
            binding.loadingLayout.root.visibility = View.GONE
            // an empty list is a failed fetch: the overlay whose tap retries shows
            binding.videoPlayer.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            lpasAdapter.submitList(list)
        }
    }

    /**
     * The first display takes the same path as the retry button, so the initial load also shows
     * the loading overlay.
     */
    override fun onFirstShow() = onButtonClick()

    /** Loads the LP dramas (first show, and the retry button). */
    fun onButtonClick() {
        // The overlay is shown before the request and hidden only by the liveData observer, so it
        // stays up until a result arrives, even an empty one.
        binding.loadingLayout.root.visibility = View.VISIBLE
        viewModel.loadData()
    }

    /**
     * 等待广告就绪后，把原生广告渲染到 [FragmentNativeAdBinding.adContainer] 中，并清空广告槽位。
     */
    private suspend fun observeAdState() {
        // Runs the block each time the fragment reaches RESUMED and cancels it when the fragment
        // drops below that state; the call itself returns only once the lifecycle is destroyed.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Cancels a load left over from an earlier resume before starting another one.
            adJob?.cancel()
            adJob = launch {
                // loadAd may return null instead of a job; in that case the code goes straight on
                // to the availability check.
                AdManager.loadAd(AdManager.purpleAd)?.join()
                if (!AdManager.purpleAd.isAvailable()) return@launch
                // If the slot's TUNative has no native ad, the attempt ends before the container
                // is made visible.
                val nativeAdObj = (AdManager.purpleAd.ad as TUNative).nativeAd ?: return@launch
                binding.adContainer.visibility = View.VISIBLE
                // The previous ad is destroyed before its reference is overwritten, so only one
                // SDK ad is held at a time.
                nativeAd?.destory()
                nativeAd = nativeAdObj
                binding.adContainer.removeAllViews()
                val tuNativeExInfo = TUNativePrepareExInfo()
                // Errors from binding or rendering are printed and swallowed, and prepare still
                // runs afterwards with whatever views were already registered in the ex-info.
                try {
                    bindAdMaterial(nativeAdObj.adMaterial, tuNativeExInfo)
                    nativeAdObj.renderAdContainer(binding.adContainer, binding.adContent.container)
                } catch (e: Exception) { e.printStackTrace() }
                nativeAdObj.prepare(binding.adContainer, tuNativeExInfo)
                // Clearing the slot after prepare leaves purpleAd without this ad object.
                AdManager.purpleAd.ad = null
            }
        }
    }

    // ---- 广告源绑定 ----

    fun bindAdMaterial(
        nativeMaterial: TUNativeMaterial?,
        nativePrepareInfo: TUNativePrepareExInfo
    ) {
        // Fills the adContent views from the material and records each one in nativePrepareInfo. A
        // title, description or CTA that is null or empty is skipped, which leaves that view's
        // previous text in place and keeps it out of the click list.
        val clickViewList = arrayListOf<View>()

        val titleStr = nativeMaterial?.title ?: ""
        if (titleStr.isNotEmpty()) {
            binding.adContent.adTitle.text = titleStr
            nativePrepareInfo.titleView = binding.adContent.adTitle
            clickViewList.add(binding.adContent.adTitle)
        }

        val desc = nativeMaterial?.descriptionText ?: ""
        if (desc.isNotEmpty()) {
            binding.adContent.adDescription.text = desc
            nativePrepareInfo.descView = binding.adContent.adDescription
            clickViewList.add(binding.adContent.adDescription)
        }

        val adIconView = nativeMaterial?.adIconView
        val iconUrl = nativeMaterial?.iconImageUrl
        // The icon slot is emptied first. An SDK-supplied icon view takes priority over a URL, and
        // with neither, the slot stays empty and no iconView is set.
        binding.adContent.adIcon.removeAllViews()
        val imageView = TUNativeImageView(requireContext())
        if (adIconView != null) {
            binding.adContent.adIcon.addView(adIconView)
            nativePrepareInfo.iconView = adIconView
            clickViewList.add(adIconView)
        } else if (!TextUtils.isEmpty(iconUrl)) {
            binding.adContent.adIcon.addView(imageView)
            imageView.setImage(iconUrl)
            nativePrepareInfo.iconView = imageView
            clickViewList.add(imageView)
        }

        val callToActionText = nativeMaterial?.callToActionText ?: ""
        if (callToActionText.isNotEmpty()) {
            binding.adContent.shortTvCta.text = callToActionText
            nativePrepareInfo.ctaView = binding.adContent.shortTvCta
            clickViewList.add(binding.adContent.shortTvCta)
        }

        val parentView = binding.adContent.mediaView
        val screenWidth: Int = requireContext().resources.displayMetrics.widthPixels

        val mediaView = nativeMaterial?.getAdMediaView(parentView)
        // These fallbacks apply only when there is no material; on a 1080 px wide screen the
        // height defaults to 1080 and the width to 1080*220/360 = 660.
        var mainImageHeight = nativeMaterial?.mainImageHeight ?: screenWidth
        var mainImageWidth = nativeMaterial?.mainImageWidth ?: screenWidth * 220 / 360
        val layoutParams = FrameLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Without an SDK media view, sizing is handed to AdSizeListener, which runs on the
        // container's global layout callbacks.
        if (mediaView == null) {
            val vto = binding.adContent.container.viewTreeObserver
            vto.addOnGlobalLayoutListener(AdSizeListener(this, mainImageWidth, mainImageHeight, layoutParams, 3))
        } else {
            // Landscape images keep their aspect ratio across the screen width: 1200x628 on a 1080
            // px screen gives 1080*628/1200 = 565 px. Square, portrait or unknown sizes fall back
            // to a 1024:600 ratio, which gives 1080*600/1024 = 632 px.
            if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = screenWidth * mainImageHeight / mainImageWidth
            } else {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = screenWidth * 600 / 1024
            }
        }

        val mainList = nativeMaterial?.imageUrlList
        // The media slot is cleared and then filled with the first option that applies: the SDK
        // media view, then a multi-image view for more than one URL, then a single main image.
        parentView.removeAllViews()
        if (mediaView != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // media view is first detached from any earlier container.
            if (mediaView.parent != null) (mediaView.parent as ViewGroup).removeView(mediaView)
            layoutParams.gravity = Gravity.CENTER
            mediaView.layoutParams = layoutParams
            parentView.addView(mediaView)
            clickViewList.add(mediaView)
        } else if (mainList != null && mainList.size > 1) {
            val imagesView = MultiImageView(mContext)
            imagesView.setImageList(mainImageWidth, mainImageHeight, mainList)
            nativePrepareInfo.mainImageView = imagesView
            parentView.addView(imagesView, FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            clickViewList.add(imagesView)
        } else if (!TextUtils.isEmpty(nativeMaterial?.mainImageUrl)) {
            val imageView = TUNativeImageView(context)
            imageView.setImage(nativeMaterial?.mainImageUrl)
            imageView.layoutParams = layoutParams
            parentView.addView(imageView, layoutParams)
            nativePrepareInfo.mainImageView = imageView
            clickViewList.add(imageView)
        } else {
            parentView.removeAllViews()
        }
        nativePrepareInfo.clickViewList = clickViewList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the last shown ad together with the view that hosted it.
        nativeAd?.destory()
    }
}
