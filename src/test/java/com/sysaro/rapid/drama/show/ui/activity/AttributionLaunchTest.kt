package com.sysaro.rapid.drama.show.ui.activity

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.navigation.AppNavigator
import app.storage.PreferenceStore
import app.ui.callbacks.ActivityCallback
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionLaunchTest {
    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        BaseApp.appContext = ApplicationProvider.getApplicationContext()
        PlayActivityTest.initSdk()
        System.setProperty("config.url", "http://127.0.0.1:" + PlayActivityTest.server!!.address.port + "/config")
        PreferenceStore.put(true, "show_language_key")
        PreferenceStore.put(true, "show_guide_key")
    }

    @After
    fun tearDown() {
        System.clearProperty("config.url")
    }

    /** The launcher's route once its open ad is over. */
    private fun route(): android.content.Intent {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).create().get()
        ActivityCallback(4, welcome).invoke(true)
        return shadowOf(welcome).nextStartedActivity
    }

    @Test
    fun conversionDataLeadsTheLauncherToThePlayScreenOfItsDrama() {
        System.setProperty("localserver.deeplink", "1003")
        try {
            AppNavigator.onConversionDataSuccess(mapOf("af_status" to "Non-organic"))
            PlayActivityTest.await { PreferenceStore.get("", "deep_short_key").isNotEmpty() }
        } finally {
            System.clearProperty("localserver.deeplink")
        }
        val next = route()
        assertEquals(PlayActivity::class.java.name, next.component!!.className)
        assertEquals(1003L, next.getParcelableExtra<ShortPlay>("short_play")!!.id)
    }

    @Test
    fun anOrganicInstallGoesToTheMainScreen() {
        AppNavigator.onConversionDataSuccess(mapOf("af_status" to "Organic"))
        assertEquals(MainActivity::class.java.name, route().component!!.className)
    }
}
