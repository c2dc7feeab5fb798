/*
 * Hosts the app's three bottom tabs (home, for you, mine) over a ViewPager2 that ignores swipes,
 * so pages change only from code such as the tab listener. It also runs a one-time rating prompt.
 * loadData and onNewIntent copy intent flags into RateViewModel. onResume then shows LevelDialog
 * only while the "requested" flag is set and the stored "can_show_rate_key" preference is still
 * false. beforeBinding makes the system bars transparent, and initViews pads the root view by the
 * bar sizes.
 */
package com.sysaro.rapid.drama.show.ui.activity

import ads.core.AdManager
import android.content.Intent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.FlagBackPressCallback
import app.ui.callbacks.MainTabSelectedListener
import app.ui.callbacks.PageSwitchReporter
import app.ui.callbacks.TabPagerAdapter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.MainBinding
import app.drama.dialog.LevelDialog
import app.events.SingletonFactory
import app.events.EventParams
import app.events.EventTracker
import kotlinx.coroutines.launch
import app.storage.PreferenceStore
import app.util.DramaShowUtils
import show.RateViewModel

class MainActivity : BaseActivity<MainBinding>() {

    /**
     * requestReview launches a review flow only when reviewManager is non-null, and it then uses
     * reviewInfo with it.
     */
    var reviewInfo: ReviewInfo? = null
    var reviewManager: ReviewManager? = null

    companion object {
        const val tabHistory = 0
    }

    /**
     * Emptied on every onStart, so entries last only until the next start of this activity.
     */
    val itemCache = LinkedHashMap<Any?, Any?>()
    val tabItems = lazy(SingletonFactory(4))
    private val rateViewModel by viewModels<RateViewModel>()

    override fun createBinding() = MainBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        this.itemCache.clear()
        AdManager.loadAd(AdManager.yellowAd)
        this.lifecycleScope.launch(block = PageSwitchReporter(this@MainActivity))
    }

    override fun initViews() {
        // Content draws under the transparent bars set in beforeBinding, so the root is padded top
        // and bottom by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root) { view, insets ->
            val ti = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = ti.top, bottom = ti.bottom)
            insets
        }
        // With input disabled, swipes cannot move the pager away from the selected tab.
        this.binding.viewPager.isUserInputEnabled = false
        this.binding.viewPager.adapter = TabPagerAdapter(this, 0)
        // Keeps one neighbouring page on each side of the current one alive.
        this.binding.viewPager.offscreenPageLimit = 1
        this.binding.bottomNavigation.apply {
            setMode(BottomNavigationBar.MODE_FIXED)
            // Position 0 matches the pager's initial page, so the bar and the pager agree on
            // start.
            setFirstSelectedPosition(0)
            val home = BottomNavigationItem(
                R.drawable.tab_home_selected, ContextCompat.getString(this@MainActivity, R.string.tab_home)
            ).setInactiveIconResource(R.drawable.tab_home_normal)
            addItem(home)

            val forYou =
                BottomNavigationItem(
                    R.drawable.tab_feed_selected, ContextCompat.getString(this@MainActivity, R.string.tab_for_you)
                ).setInactiveIconResource(R.drawable.tab_feed_normal)
            addItem(forYou)

            val mine =
                BottomNavigationItem(
                    R.drawable.tab_mine_selected, ContextCompat.getString(this@MainActivity, R.string.tab_mine)
                ).setInactiveIconResource(R.drawable.tab_mine_normal)
            addItem(mine)
            // The bar resolves these colour resources itself.
            setActiveColor(
                R.color.tab_active
            )

            setInActiveColor(
                R.color.tab_inactive
            )
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)

            setTabSelectedListener(MainTabSelectedListener(this@MainActivity))
            // BottomNavigationBar applies the mode, items, colours and style only on initialise,
            // so it must come after all the setters above.
            initialise()
        }
        this.binding.viewPager.post(androidx.lifecycle.a_2(3, this))
        this.onBackPressedDispatcher.addCallback(this, FlagBackPressCallback(true, 1))
    }

    override fun loadData() {
        // "requested" decides whether onResume shows the rating dialog, and "asked" is stored
        // alongside it; both default to false when the extra is absent.
        viewModelOf().requested = intent.getBooleanExtra("can_show_rate", false)
        viewModelOf().asked = intent.getBooleanExtra("can_show_recommend", false)
    }

    fun showRateDialog() {
        val dialog = LevelDialog(this)
        dialog.listener = ActivityCallback(3, this)
        if (!dialog.isShowing) {
            // The preference is written before showing, so a later onResume skips the dialog even
            // if the user dismisses it without rating.
            PreferenceStore.put(true, "can_show_rate_key")
            dialog.show()
        }
    }

    fun requestReview() {
        EventTracker.sendBatch(listOf(EventParams("shozota10")))
        val manager = reviewManager
        // Without a manager there is no task, and the completion listener below is never attached.
        val task: Task<Void>? = if (manager != null) {
            manager.launchReviewFlow(this, reviewInfo!!)
        } else {
            null
        }
        task?.addOnCompleteListener { }
    }

    override fun onResume() {
        super.onResume()
        // Example: can_show_rate=true and the key false send the event, show the dialog (which
        // stores true) and clear the flag. The next resume finds both conditions false.
        if (viewModelOf().requested && !PreferenceStore.get(false, "can_show_rate_key")) {
            EventTracker.sendBatch(
                listOf(EventParams("shozota8", mapOf("shortas" to 1), bundleOf("shortas" to 1)))
            )
            this.showRateDialog()
            viewModelOf().requested = false
        }
    }

    override fun beforeBinding() {
        // Status bar and navigation bar both get the dark style with a transparent colour.
        enableEdgeToEdge(
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent)),
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent))
        )
        DramaShowUtils.applyWindowInsetsStyle(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or missing extra yields false through "== true", replacing whatever
        // loadData set earlier.
        viewModelOf().requested = intent?.getBooleanExtra("can_show_rate", false) == true
        viewModelOf().asked = intent?.getBooleanExtra("can_show_recommend", false) == true
    }

    fun viewModelOf(): RateViewModel = rateViewModel
}
