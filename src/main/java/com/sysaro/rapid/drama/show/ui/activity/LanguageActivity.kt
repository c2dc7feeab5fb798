/*
 * Lets the user pick an app language from a fixed list of 19 and stores it, switching the app
 * locale and the short-play SDK content language when the choice differs from the one in use at
 * start. initViews reads the launch extras (form type, a ShortPlay, a string id and a to-main
 * flag), marks the screen as shown and fills the adapter with the current language preselected.
 * saveSelectedLanguage reads the choice back from the adapter and always ends in navigateAway,
 * which picks the next screen from those extras unless the form type is 3. bindNativeAd renders
 * native ad material into the ad layout, and the ad held in nativeAd is destroyed in onDestroy.
 */
package com.sysaro.rapid.drama.show.ui.activity

import app.drama.list.LanguageAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseActivity
import app.ui.callbacks.AdSizeListener
import app.ui.callbacks.LanguageClickListener
import app.ui.callbacks.LanguageLifecycleCollector
import app.ui.callbacks.ListenerAction
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LanguageData
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo
import com.sysaro.rapid.drama.show.databinding.ActivityLanguageBinding
import app.drama.DramaRepository
import app.events.EventParams
import app.events.EventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.storage.PreferenceStore
import app.util.DramaShowUtils
import views.MultiImageView

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

	/**
	 * Taken from the "short_play" extra and passed on to the guide or play screen by navigateAway.
	 */
	var shortPlay: ShortPlay? = null
	/**
	 * Destroyed in onDestroy when it is not null.
	 */
	var nativeAd: NativeAd? = null
	var loadJob: Job? = null
	/**
	 * From the "to_main_key" extra, false by default; in navigateAway it sends the user to the
	 * main screen ahead of any play target.
	 */
	var toMainKey = false

	val adapter by lazy { LanguageAdapter() }
	/**
	 * From the "qn_short_play" extra, or "" when absent; an empty value means navigateAway skips
	 * this target.
	 */
	var qnShortPlay = ""
	/**
	 * Language id in use when the screen opened, read in initViews; saveSelectedLanguage compares
	 * the new choice with it to decide whether anything must change.
	 */
	var selectedLanguage = 1
	/**
	 * From the "form_type" extra, 3 by default; with 3 the toolbar gets a back arrow and
	 * navigateAway only finishes without starting another screen.
	 */
	var formType = 3

	companion object {
		const val defaultValue = 0
	}

	/**
	 * Scans for the first selected row; if none is selected it falls back to id 1 with "en" for
	 * both the locale and the content language. Example: starting on English (1) and choosing
	 * Deutsch (13) sets the app locale to "de", sets the SDK content language to "en" because 13
	 * is 11 or more, clears the repository lists and leaves.
	 */
	fun saveSelectedLanguage() {
		var selectedPosition = -1
		for (i in adapter.items.indices) {
			if (adapter.items[i].selected) {
				selectedPosition = i
				break
			}
		}
		var languageRegion = "en"
		var languageCode = "en"
		var languageId = 1
		if (selectedPosition != -1) {
			languageRegion = adapter.items[selectedPosition].code
			languageId = adapter.items[selectedPosition].id
			languageCode = adapter.items[selectedPosition].pCode
		}
		// Stored and reported before the comparison, so the id is saved even when it did not
		// change.
		PreferenceStore.put(languageId, "language_cache_key")
		EventTracker.sendBatch(
			arrayListOf(
				EventParams(
					"shornee7",
					mapOf("shortas" to languageId),
					bundleOf("shortas" to languageId)
				)
			)
		)

		// An unchanged choice skips the locale switch and keeps the repository lists.
		if (selectedLanguage == languageId) {
			navigateAway()
		} else {
			// The code field goes to the app locale (for example "zh-TW"), while pCode (for
			// example "zh_hant") is what the SDK receives.
			AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageRegion))
			// Content languages from id 11 on fall back to English
			if (languageId >= 11) {
				PSSDK.setContentLanguages(listOf("en"))
			} else {
				PSSDK.setContentLanguages(listOf(languageCode))
			}

			// Emptied after the content language changes, so nothing loaded under the previous
			// language stays in these collections.
			DramaRepository.dramaBuffer.clear()
			DramaRepository.dramaList.clear()
			DramaRepository.lpasList.clear()

			navigateAway()
		}
	}

	/**
	 * With form type 3 it only finishes. Otherwise the order is: guide screen if "show_guide_key"
	 * is still false (it is handed all extras), then main if toMainKey, then the play screen for
	 * shortPlay, then the other play screen when qnShortPlay is non-empty, else main. Example:
	 * guide already shown, toMainKey false, shortPlay null and a non-empty qnShortPlay leads to
	 * startQNPlayActivity.
	 */
	fun navigateAway() {
		if (formType != 3) {
			if (!PreferenceStore.get(false, "show_guide_key")) {
				AppNavigator.startGuideActivity(this, shortPlay, qnShortPlay, toMainKey)
			} else if (toMainKey) {
				AppNavigator.startMainActivity(this)
			} else if (shortPlay != null) {
				AppNavigator.startPlayActivity(this, shortPlay!!)
			} else if (qnShortPlay.isNotEmpty()) {
				AppNavigator.startQNPlayActivity(this, qnShortPlay)
			} else {
				AppNavigator.startMainActivity(this)
			}
		}
		finish()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Runs after super.onDestroy so the ad is released once the activity is torn down.
		nativeAd?.destory()
	}

	override fun loadData() {
		// Launched in lifecycleScope, so the collector is cancelled when the activity is
		// destroyed.
		lifecycleScope.launch { LanguageLifecycleCollector(this@LanguageActivity).collect() }
	}

	override fun beforeBinding() {
		val statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
		val navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
		enableEdgeToEdge(
			statusBarStyle = SystemBarStyle.dark(
				statusBarColor
			),
			navigationBarStyle = SystemBarStyle.dark(
				navigationBarColor
			)
		)
		DramaShowUtils.applyWindowInsetsStyle(this)
	}

	override fun initViews() {
		// Read first because the toolbar icon and the tracking event below depend on it.
		formType = intent.getIntExtra("form_type", 3)
		// Set as soon as the screen opens, before any language is confirmed.
		PreferenceStore.put(true, "show_language_key")
		// shortPlay is only overwritten when the extra is present.
		intent?.getParcelableExtra<ShortPlay>("short_play")?.let { shortPlay = it }
		qnShortPlay = intent?.getStringExtra("qn_short_play") ?: ""
		toMainKey = intent?.getBooleanExtra("to_main_key", false) ?: false
		if (formType == 3) {
			binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
		}
		EventTracker.sendBatch(
			arrayListOf(
				EventParams(
					"shornee5",
					mapOf("shortas" to formType),
					Bundle().apply { putInt("shortas", formType) }
				)
			)
		)
		binding.recyclerView.adapter = adapter
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.toolbar.setNavigationOnClickListener(LanguageClickListener(this, 0))
		adapter.selectListener = ListenerAction(this, 1)
		// Must be read before the list is built, since each row's selected flag compares against
		// it; an index matching no id from 1 to 19 leaves no row selected, and saving then falls
		// back to English.
		selectedLanguage = DramaShowUtils.getLanguageIndex()
		// Ids run 1 to 19 in display order; the third field feeds the app locale and the last one
		// the SDK content language.
		val languages = arrayListOf(
			LanguageData(1, "English", "en", selectedLanguage == 1, "en"),
			LanguageData(2, "Indonesia", "in", selectedLanguage == 2, "in"),
			LanguageData(3, "ภาษาไทย", "th", selectedLanguage == 3, "th"),
			LanguageData(4, "Tiếng Việt", "vi", selectedLanguage == 4, "vi"),

			LanguageData(5, "繁體中文", "zh-TW", selectedLanguage == 5, "zh_hant"),
			LanguageData(6, "简体中文", "zh-CN", selectedLanguage == 6, "zh_hans"),
			LanguageData(7, "日本語", "ja", selectedLanguage == 7, "ja"),
			LanguageData(8, "한국어", "ko", selectedLanguage == 8, "ko"),

			LanguageData(9, "Português", "pt", selectedLanguage == 9, "pt"),
			LanguageData(10, "Español", "es", selectedLanguage == 10, "es"),
			LanguageData(11, "Français", "fr", selectedLanguage == 11, "fr"),
			LanguageData(12, "Italiano", "it", selectedLanguage == 12, "it"),
			LanguageData(13, "Deutsch", "de", selectedLanguage == 13, "de"),
			LanguageData(14, "Русский", "ru", selectedLanguage == 14, "ru"),
			LanguageData(15, "हिन्दी", "hi", selectedLanguage == 15, "hi"),
			LanguageData(16, "বাংলা", "bn", selectedLanguage == 16, "bn"),
			LanguageData(17, "Türkçe", "tr", selectedLanguage == 17, "tr"),
			LanguageData(18, "Filipino", "fil", selectedLanguage == 18, "fil"),
			LanguageData(19, "Polski", "pl", selectedLanguage == 19, "pl"),
		)
		adapter.items.clear()
		adapter.items.addAll(languages)
		adapter.notifyDataSetChanged()
		// confirmButton
		binding.confirmButton.setOnClickListener(LanguageClickListener(this, 1))
	}

	override fun createBinding(): ActivityLanguageBinding {
		val binding = ActivityLanguageBinding.inflate(layoutInflater)
		return binding
	}

	/**
	 * Fills the headline, body, icon, call-to-action and media views from the material,
	 * registering each filled view on prepareInfo and collecting it in clickViews, which is handed
	 * over at the end. With a null material every text is empty and skipped, and media sizing
	 * falls back to screen-based values.
	 */
	fun bindNativeAd(nativeAd: TUNativeMaterial?, prepareInfo: TUNativePrepareExInfo) {
		val clickViews = mutableListOf<View>()
		val adLayout = binding.adLayout
		val title = nativeAd?.getTitle() ?: ""
		if (title.isNotEmpty()) {
			adLayout.headlineView.text = title
			prepareInfo.setTitleView(adLayout.headlineView)
			clickViews.add(adLayout.headlineView)
		}

		val description = nativeAd?.descriptionText ?: ""
		if (description.isNotEmpty()) {
			adLayout.bodyView.text = description
			prepareInfo.setDescView(adLayout.bodyView)
			clickViews.add(adLayout.bodyView)
		}
		val adIconView = nativeAd?.getAdIconView()
		val adIconImageUrl = nativeAd?.getIconImageUrl()
		val iconView = adLayout.iconView
		// Cleared first so binding again does not stack a second icon.
		iconView.removeAllViews()
		val tuNativeImageView = TUNativeImageView(this)

		// The SDK-provided icon view wins over loading the icon URL into a new image view.
		if (adIconView != null) {
			iconView.addView(adIconView)
			prepareInfo.setIconView(adIconView)
			clickViews.add(adIconView)
		} else if (!TextUtils.isEmpty(adIconImageUrl)) {
			iconView.addView(tuNativeImageView)
			tuNativeImageView.setImage(adIconImageUrl)
			prepareInfo.setIconView(tuNativeImageView)
			clickViews.add(tuNativeImageView)
		}

		val callToAction: String = nativeAd?.getCallToActionText() ?: ""

		if (callToAction.isNotEmpty()) {
			adLayout.ctaView.text = callToAction
			prepareInfo.setCtaView(adLayout.ctaView)
			clickViews.add(adLayout.ctaView)
		}
		val mediaViewContainer = adLayout.mediaView
		val screenWidth = resources.displayMetrics.widthPixels
		val adMediaView = nativeAd?.getAdMediaView(mediaViewContainer)
		// Fallbacks apply only when the material is null; on a 1080 px wide screen that gives a
		// height of 1080 and a width of 1080*128/280 = 493.
		val mediaHeight = nativeAd?.getMainImageHeight() ?: screenWidth
		val mediaWidth = nativeAd?.getMainImageWidth() ?: screenWidth * 128 / 280

		val layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT
		)

		// Without an SDK media view the sizing is deferred to a global-layout listener given these
		// dimensions; otherwise the height is computed here.
		if (adMediaView == null) {
			val vto = adLayout.adRoot.viewTreeObserver

			vto.addOnGlobalLayoutListener(AdSizeListener(this, mediaWidth, mediaHeight, layoutParams, 1))
		} else {
			// Wider-than-tall media keeps its aspect ratio across the screen width: 1080 px with a
			// 1200x628 image gives 1080*628/1200 = 565. Anything else gets 1080*128/280 = 493.
			if (mediaWidth > 0 && mediaHeight > 0 && mediaWidth > mediaHeight) {
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				layoutParams.height = screenWidth * mediaHeight / mediaWidth
			} else {
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				layoutParams.height = screenWidth * 128 / 280
			}
		}

		val imageList = nativeAd?.getImageUrlList()
		// Cleared before new media is added so earlier content does not remain.
		mediaViewContainer.removeAllViews()
		// The media view is detached from any former parent first, because Android refuses to add
		// a view that already has one; it is added to clickViews but not set on prepareInfo.
		if (adMediaView != null) {
			// 有广告视频素材
			if (adMediaView.parent != null) {
				(adMediaView.parent as ViewGroup).removeView(adMediaView)
			}
			layoutParams.gravity = Gravity.CENTER
			adMediaView.layoutParams = layoutParams
			mediaViewContainer.addView(adMediaView)
			clickViews.add(adMediaView)
		} else {
			// More than one image URL builds a carousel; one image or none falls through to the
			// single main image URL.
			if (imageList != null && imageList.size > 1) {
				// 多张大图广告
				val imageCarouselView = MultiImageView(this)
				imageCarouselView.setImageList(mediaWidth, mediaHeight, imageList)
				prepareInfo.setMainImageView(imageCarouselView)
				mediaViewContainer.addView(
					imageCarouselView,
					FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					)
				)
				clickViews.add(imageCarouselView)
			} else if (!TextUtils.isEmpty(nativeAd?.getMainImageUrl())) {
				// 图片
				val tuNativeImageView = TUNativeImageView(this)
				tuNativeImageView.setImage(nativeAd?.getMainImageUrl())
				tuNativeImageView.layoutParams = layoutParams
				mediaViewContainer.addView(tuNativeImageView, layoutParams)
				prepareInfo.setMainImageView(tuNativeImageView)
				clickViews.add(tuNativeImageView)
			} else {
				// 没有大图和视频
				mediaViewContainer.removeAllViews()
			}
		}

		// Set last so every view filled above is in the click list.
		prepareInfo.setClickViewList(clickViews)
	}

}
