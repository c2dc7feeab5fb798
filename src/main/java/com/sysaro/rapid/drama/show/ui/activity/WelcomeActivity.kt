package com.sysaro.rapid.drama.show.ui.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.work.impl.d_2
import ads.core.AdManager
import app.activity.BaseActivity
import app.storage.PreferenceStore
import app.ui.callbacks.AnimationEndCallback
import app.ui.callbacks.ProgressUpdateListener
import app.ui.callbacks.WelcomeStartAction
import app.ui.callbacks.welcomeDelay
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.databinding.ActivityWelcomeBinding
import kotlinx.coroutines.launch

/**
 * The launcher: a progress bar while the open ad loads, the ad, then the route onward (language,
 * guide, main or play screen) through ActivityCallback kind 4.
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    /** A drama from a deep link or attribution, saved under deep_short_key. */
    var deepShortPlay: ShortPlay? = null
    /** A drama from a notification tap (short_play extra). */
    var shortPlay: ShortPlay? = null
    /** An LP drama from a notification tap (notice_qn_play_key extra, JSON). */
    var lpasData: LpasData? = null
    /** Where the launch came from: the notice_from_key extra, empty from the launcher. */
    var launchSource = ""
    /** True on the first run, before the guide was shown. */
    var isFirstForm = false
    private var adPending = false

    @Suppress("UNCHECKED_CAST")
    private val noticePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), d_2(0, this) as ActivityResultCallback<Boolean>)

    override fun beforeBinding() {}

    override fun createBinding() = ActivityWelcomeBinding.inflate(layoutInflater)

    override fun initViews() {
        launchSource = intent.getStringExtra("notice_from_key") ?: ""
        shortPlay = intent.getParcelableExtra("short_play")
        intent.getStringExtra("notice_qn_play_key")?.takeIf { it.isNotEmpty() }?.let {
            lpasData = runCatching { Gson().fromJson(it, LpasData::class.java) }.getOrNull()
        }
        val deepJson = PreferenceStore.get("", "deep_short_key")
        if (PreferenceStore.get(false, "show_deep_short_key") && deepJson.isNotEmpty()) {
            deepShortPlay = runCatching { Gson().fromJson(deepJson, ShortPlay::class.java) }.getOrNull()
        }
        isFirstForm = !PreferenceStore.get(false, "show_guide_key")
        // The open ad loads while the screen waits; AdPollingLoop watches for it.
        AdManager.loadAd(AdManager.redAd)
    }

    override fun loadData() {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            noticePermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            continueLaunch()
        }
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle reaches RESUMED only after onResume returns.
        if (adPending) lifecycleScope.launch { withResumed { onProgressFinished() } }
    }

    /** After the notification permission answer: the progress, the open ad, then the route. */
    fun continueLaunch() {
        lifecycleScope.launch { welcomeDelay(this@WelcomeActivity) }
    }

    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    /** The open ad shows only while resumed: a finish in the background waits for onResume. */
    fun onProgressFinished() {
        adPending = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        WelcomeStartAction(this, 0).invoke()
    }

    fun animateProgress(from: Int, to: Int, duration: Long, onEnd: () -> Any?) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener(ProgressUpdateListener(this@WelcomeActivity, 0))
            addListener(AnimationEndCallback(onEnd))
            start()
        }
    }

    companion object {
        fun animateProgress(activity: WelcomeActivity, from: Int, to: Int, duration: Long, onEnd: () -> Any?) =
            activity.animateProgress(from, to, duration, onEnd)
    }
}
