/*
 * Shows a single native ad inside a fragment. It launches collectAds in a coroutine tied to the
 * view lifecycle, and bindNativeAd copies each part of a TUNativeMaterial into the ad layout while
 * filling a TUNativePrepareExInfo with the same views. Only the parts the material provides are
 * bound. Every bound view also goes into one click list, which is handed to prepareInfo at the
 * end. The held nativeAd is destroyed when the view is torn down.
 */
package app.drama.player

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo
import app.fragment.BaseBindingFragment
import widget.ImageCarouselView
import com.sysaro.rapid.drama.show.databinding.FragmentNativeAd2Binding
import app.ui.callbacks.AdSizeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NativeAdFragment2 : BaseBindingFragment<FragmentNativeAd2Binding>() {

    var loadJob: Job? = null
    /**
     * Released with destory in onDestroyView; while it stays null the call there is skipped by the
     * safe call.
     */
    var nativeAd: NativeAd? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNativeAd2Binding = FragmentNativeAd2Binding.inflate(
        inflater, container, false
    )

    override fun onFirstShow() {
    }

    override fun initViews() {
        // The view lifecycle scope cancels the collection together with the view, so it does not
        // keep running against a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            collectAds()
        }
    }

    override fun setListeners() {
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destory()
    }

    /**
     * Must run while binding exists, because every branch writes into binding.adLayout. A null
     * material leaves title, body and CTA untouched, adds no icon, registers the size listener
     * with fallback sizes and empties the media area, so an empty click list is registered.
     */
    fun bindNativeAd(
        tuNativeMaterial: TUNativeMaterial?,
        prepareInfo: TUNativePrepareExInfo
    ) {
        // Collects every view that should react to taps, filled in the order of the binding steps
        // below.
        val clickViewList = mutableListOf<View>()
        val title = tuNativeMaterial?.title ?: ""
        if (title.isNotEmpty()) {
            // Only non-empty text is bound, so a missing title leaves the headline view with
            // whatever it showed before.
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
        val iconView = tuNativeMaterial?.adIconView
        val iconUrl = tuNativeMaterial?.iconImageUrl
        // The icon slot is cleared first so that repeated binding does not stack icons. A view
        // supplied by the SDK wins over the URL; with neither, the slot stays empty and
        // prepareInfo.iconView is not set.
        binding.adLayout.iconView.apply {
            removeAllViews()
        }.also {
            val adIconView = TUNativeImageView(mContext)
            if(iconView != null) {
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
            if(ctav.isNotEmpty()) {
                it.text = ctav
                prepareInfo.ctaView = it
                clickViewList.add(it)
            }
        }

        binding.adLayout.mediaView.apply {
            // Screen width in pixels drives every fallback: on a 1080 px screen a missing main
            // image height becomes 1080, and a missing width becomes 1080*220/360 = 660.
            val width = mContext.resources.displayMetrics.widthPixels
            val view = tuNativeMaterial?.getAdMediaView(this)
            val height = tuNativeMaterial?.mainImageHeight ?: width
            val iwidth = tuNativeMaterial?.mainImageWidth ?: (width * 220 / 360)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Without an SDK media view, sizing is left to an AdSizeListener on the ad root's
            // global layout pass. It gets the image size and the same layoutParams object that the
            // single-image branch attaches later.
            if (view == null) {
                binding.adLayout.root.also {
                    val viewTreeObserver: ViewTreeObserver = it.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(
                        AdSizeListener(this@NativeAdFragment2, iwidth, height, layoutParams, 2)
                    )
                }
            } else {
                // Landscape images keep their aspect ratio at full screen width: 1280x720 on a
                // 1080 px screen gives 1080*720/1280 = 607 px. Square, portrait or non-positive
                // sizes fall back to 1080*600/1024 = 632 px.
                if(iwidth > 0 && height > 0 && iwidth > height) {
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
                // A view can have only one parent, and addView throws if the SDK view is still
                // attached elsewhere.
                view.parent?.let {
                    (it as ViewGroup).removeView(view)
                }
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
                addView(view)
                clickViewList.add(view)
            } else if (imageUrlList != null && imageUrlList.size > 1) {
                val circleView = ImageCarouselView(this@NativeAdFragment2.context)
                circleView.setImages(iwidth, height, imageUrlList)
                prepareInfo.mainImageView = circleView
                addView(circleView, FrameLayout.LayoutParams(-1, -2))
                clickViewList.add(circleView)
            } else if (!TextUtils.isEmpty(tuNativeMaterial?.mainImageUrl)) {
                val adIconView = TUNativeImageView(this@NativeAdFragment2.context)
                adIconView.setImage(tuNativeMaterial?.mainImageUrl)
                adIconView.layoutParams = layoutParams
                addView(adIconView, layoutParams)
                prepareInfo.mainImageView = adIconView
                clickViewList.add(adIconView)
            } else {
                removeAllViews()
            }
        }
        // Called last so that prepareInfo receives every view added above.
        prepareInfo.setClickViewList(clickViewList)
    }
}
