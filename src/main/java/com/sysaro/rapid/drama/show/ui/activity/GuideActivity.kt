/*
 * Shows a one-time guide screen over a native ad and records that the guide has been seen.
 * initViews sends an event, writes show_guide_key and starts a GuideLifecycleCollector in
 * lifecycleScope. loadData reads the play, the qn play string and the to-main flag from the
 * intent, then installs the back and click handlers. createBinding inflates and checks the layout
 * by hand, and bindNativeAd fills the ad views from an SDK material and tells the prepare info
 * which views to use and which are clickable. The ad is released in onDestroy.
 */
package com.sysaro.rapid.drama.show.ui.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.activity.BaseActivity
import app.ui.callbacks.AdSizeListener
import app.ui.callbacks.FlagBackPressCallback
import app.ui.callbacks.GuideLifecycleCollector
import app.ui.callbacks.MultiClickListener
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.R
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo
import com.torvolia.nativead.api.TUNativeView
import com.sysaro.rapid.drama.show.databinding.GuideBinding
import com.sysaro.rapid.drama.show.databinding.NativeAdBinding
import app.events.EventParams
import app.events.EventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.storage.PreferenceStore
import app.util.DramaShowUtils
import views.MultiImageView

class GuideActivity : BaseActivity<GuideBinding>() {

    /**
     * Play passed in under short_play; it stays null when that extra is absent.
     */
    var shortPlay: ShortPlay? = null
    //广告对象
    var nativeAd: NativeAd? =null
    var loadJob: Job? = null
    /**
     * Empty when the qn_short_play extra is missing.
     */
    var qnShortPlay = ""
    /**
     * False unless the intent sets to_main_key.
     */
    var toMainPage = false

    companion object{
        const val RESULT_NONE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after the super call; when no ad was assigned, the safe call skips it.
        nativeAd?.destory()
    }

    override fun beforeBinding() {
        enableEdgeToEdge(
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent)),
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent))
        )
        DramaShowUtils.applyWindowInsetsStyle(this)
    }

    override fun initViews() {
        EventTracker.sendBatch(arrayListOf(EventParams("speaneu11")))
        // The flag is written as soon as the views are set up, so the guide counts as seen even
        // when the user leaves without clicking anything.
        PreferenceStore.put(true, "show_guide_key")
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { GuideLifecycleCollector(this@GuideActivity).collect() }
    }

    override fun loadData() {
        // A null intent leaves all three fields at their defaults.
        intent?.also {
            it.getParcelableExtra<ShortPlay>("short_play")?.let { play ->
                this@GuideActivity.shortPlay = play
            }
            this@GuideActivity.qnShortPlay = it.getStringExtra("qn_short_play") ?: ""
            this@GuideActivity.toMainPage = it.getBooleanExtra("to_main_key", false)
        }
        // An enabled callback added here takes back presses before the default handling; it is
        // removed automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@GuideActivity, FlagBackPressCallback(true, RESULT_NONE))
        binding.clickArea.setOnClickListener(MultiClickListener(1, this@GuideActivity))
    }

    // Binds the required views, failing with the id of the first one missing
    override fun createBinding(): GuideBinding {
        // Every required id is checked in a fixed order, and missingId is updated just before each
        // lookup so the exception names the first absent view.
        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        var missingId = R.id.guide_image_top
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.guide_image_top) != null) {
            missingId = R.id.guide_image_bottom
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.guide_image_bottom) != null) {
                missingId = R.id.click_area
                val clickArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.click_area)
                if (clickArea != null) {
                    missingId = R.id.native_view
                    val nativeView = ViewBindings.findChildViewById<TUNativeView>(view, R.id.native_view)
                    if (nativeView != null) {
                        missingId = R.id.native_ad_layout
                        val adView = ViewBindings.findChildViewById<View>(view, R.id.native_ad_layout)
                        if (adView != null) {
                            // The ad sub-layout is bound from the child view found above, which
                            // gives nativeAdLayout its own view references.
                            val nativeAdLayout = NativeAdBinding.bind(adView)
                            missingId = R.id.guide_animation
                            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.guide_animation) != null) {
                                missingId = R.id.guide_title
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_title) != null) {
                                    missingId = R.id.guide_subtitle
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_subtitle) != null) {
                                        missingId = R.id.guide_tip_1
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_tip_1) != null) {
                                            missingId = R.id.guide_tip_2
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_tip_2) != null) {
                                                missingId = R.id.guide_tip_3
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_tip_3) != null) {
                                                    // Only the click area, the native view and the ad
                                                    // layout are kept; the other lookups only confirm
                                                    // their views exist, and the root must be a
                                                    // LinearLayout for the cast.
                                                    return GuideBinding(view as LinearLayout, clickArea, nativeView, nativeAdLayout)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Fills the native ad views from the material and registers them as clickable
    fun bindNativeAd(material: TUNativeMaterial?, info: TUNativePrepareExInfo) {
        // Every view that is actually filled is added here, so only views showing content reach
        // setClickViewList at the end.
        val clickViews = ArrayList<View>()
        // With a null material every text falls back to empty, so no text view is filled or
        // registered.
        val title = material?.title ?: ""
        if (title.isNotEmpty()) {
            binding.nativeAdLayout.headlineView.text = title
            info.setTitleView(binding.nativeAdLayout.headlineView)
            clickViews.add(binding.nativeAdLayout.headlineView)
        }
        val descriptionText = material?.descriptionText ?: ""
        if (descriptionText.isNotEmpty()) {
            binding.nativeAdLayout.bodyView.text = descriptionText
            info.setDescView(binding.nativeAdLayout.bodyView)
            clickViews.add(binding.nativeAdLayout.bodyView)
        }
        val adIconView = material?.adIconView
        val iconImageUrl = material?.iconImageUrl
        val iconView = binding.nativeAdLayout.iconView
        // The icon container is cleared first so an earlier icon does not remain; the SDK's own
        // icon view takes precedence over the URL, and with neither the container stays empty.
        iconView.removeAllViews()
        val iconImage = TUNativeImageView(this)
        if (adIconView != null) {
            iconView.addView(adIconView)
            info.setIconView(adIconView)
            clickViews.add(adIconView)
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            iconView.addView(iconImage)
            iconImage.setImage(iconImageUrl)
            info.setIconView(iconImage)
            clickViews.add(iconImage)
        }
        val callToActionText = material?.callToActionText ?: ""
        if (callToActionText.isNotEmpty()) {
            binding.nativeAdLayout.ctaView.text = callToActionText
            info.setCtaView(binding.nativeAdLayout.ctaView)
            clickViews.add(binding.nativeAdLayout.ctaView)
        }
        val mediaView = binding.nativeAdLayout.mediaView
        val widthPixels = resources.displayMetrics.widthPixels
        val adMediaView = material?.getAdMediaView(mediaView)
        // Without a material, the height defaults to the screen width and the width to
        // widthPixels*128/280; on a 1080-pixel screen that is 1080 high and 493 wide.
        val mainImageHeight = material?.mainImageHeight ?: widthPixels
        val mainImageWidth = material?.mainImageWidth ?: (widthPixels * 128 / 280)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (adMediaView == null) {
            // With no SDK media view, sizing is left to AdSizeListener, which gets the image size
            // and the shared params once adContent has been laid out.
            val viewTreeObserver = binding.nativeAdLayout.adContent.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(
                AdSizeListener(this, mainImageWidth, mainImageHeight, params, 0)
            )
        } else if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
            // A landscape image scales its height to the screen width; for example, 1280x720 on a
            // 1080-pixel screen gives 1080*720/1280 = 607.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = widthPixels * mainImageHeight / mainImageWidth
        } else {
            // Portrait, square or unknown sizes get the fixed 128/280 ratio, which is 493 on a
            // 1080-pixel screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = widthPixels * 128 / 280
        }
        val imageUrlList = material?.imageUrlList
        // Old media is removed first, so binding again replaces the content rather than stacking
        // it.
        mediaView.removeAllViews()
        if (adMediaView != null) {
            // A view can have only one parent, so the SDK media view is detached from any earlier
            // container before being added here; it is centered and made clickable but not passed
            // as the main image view.
            if (adMediaView.parent != null) {
                (adMediaView.parent as ViewGroup).removeView(adMediaView)
            }
            params.gravity = Gravity.CENTER
            adMediaView.layoutParams = params
            mediaView.addView(adMediaView)
            clickViews.add(adMediaView)
        } else if (imageUrlList != null && imageUrlList.size > 1) {
            // When there is more than one image URL, a MultiImageView gets the material size and
            // its own match-parent, wrap-content params instead of the computed ones.
            val multiImageView = MultiImageView(this)
            multiImageView.setImageList(mainImageWidth, mainImageHeight, imageUrlList)
            info.setMainImageView(multiImageView)
            mediaView.addView(
                multiImageView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            clickViews.add(multiImageView)
        } else if (!TextUtils.isEmpty(material?.mainImageUrl)) {
            // A single main image uses the computed params, so it follows the same height rules as
            // the SDK media view.
            val mainImage = TUNativeImageView(this)
            mainImage.setImage(material?.mainImageUrl)
            mainImage.layoutParams = params
            mediaView.addView(mainImage, params)
            info.setMainImageView(mainImage)
            clickViews.add(mainImage)
        } else {
            mediaView.removeAllViews()
        }
        // Registers the collected views; if the material filled nothing, the list is empty.
        info.setClickViewList(clickViews)
    }
}
