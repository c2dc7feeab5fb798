package com.torvolia.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.torvolia.core.api.TUSDK
import com.torvolia.core.common.lifecycle.SdkRuntime
import com.torvolia.core.common.support.threads.HandlerPool
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkInitTest {
    @Test
    fun initTracksForegroundAndRecordsThePlaySession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TUSDK.init(app, "app1", "key1")
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(SdkRuntime.getInstance().isForeground)

        controller.pause()
        shadowOf(HandlerPool.getInstance().getHandler(14).looper).idle()
        val record = JSONObject(app.getSharedPreferences("torvolia_sdk", 0).getString("app1playRecord", "")!!)
        assertEquals(SdkRuntime.getInstance().psid, record.getString("psid"))

        controller.stop()
        assertFalse(SdkRuntime.getInstance().isForeground)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
