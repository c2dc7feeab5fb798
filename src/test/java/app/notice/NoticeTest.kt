package app.notice

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import R.ActivityTaskStack
import ads.core.AdManager
import androidx.test.core.app.ApplicationProvider
import app.notice2.ScreenStateReceiver
import app.storage.PreferenceStore
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.notice.NoticePosition
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import devtools.ShadowMMKV
import kotlinx.coroutines.runBlocking
import com.sysaro.rapid.drama.show.service.DramaService
import lifecycle.ActivityLifecycleTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val drama = LpasData(dnat = "d7", nmort = "Night Train", dconf = "Episode 1 awaits")

    @Before
    fun setUp() {
        ShadowMMKV.reset()
        MMKV.initialize(app)
        BaseApp.appContext = app
        AdManager.yellowAd.id = "yellow"
        ActivityTaskStack.activeCount = 0
        NoticePosition.LOCK.lastTime = 0
        NoticePosition.LOCK.showSize = 1
        NoticeHelper.lastPostTime = 0
        PreferenceStore.put(Gson().toJson(listOf(HistoryData(second = 0, short = null, lpasData = drama))), "history_key")
    }

    private fun userPresent() {
        ScreenStateReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        runBlocking { NoticePosition.LOCK.job?.join() }
    }

    @Test
    fun unlockInTheBackgroundPostsAHistoryDramaOnceAndItsTapOpensTheLauncherWithIt() {
        userPresent()
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Night Train", shadowOf(posted[0]).contentTitle)
        assertEquals("drama_recommend_id", posted[0].channelId)
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, tap.component?.className)
        assertEquals("notice_form_lock", tap.getStringExtra("notice_from_key"))
        assertEquals("d7", Gson().fromJson(tap.getStringExtra("notice_qn_play_key"), LpasData::class.java).dnat)

        val shown = { (PreferenceStore.get(0L, NoticePosition.LOCK.showKey) as Number).toLong() }
        assertEquals(1L, shown())
        NoticePosition.LOCK.showSize = 5
        NoticeHelper.lastPostTime = 0
        userPresent()
        assertEquals("the interval holds", 1L, shown())
        NoticePosition.LOCK.lastTime = 0
        NoticePosition.LOCK.showSize = 1
        NoticeHelper.lastPostTime = 0
        userPresent()
        assertEquals("the daily size holds", 1L, shown())
        NoticePosition.LOCK.showSize = 2
        userPresent()
        assertEquals(2L, shown())
    }

    @Test
    fun nothingIsPostedWhileAnActivityIsStarted() {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        userPresent()
        // The first screen also starts the notice heartbeat (FIXED); the unlock's notice is the LOCK one.
        assertTrue(shadowOf(manager).allNotifications.none { it.channelId == "drama_recommend_id" })
    }

    @Test
    fun theFirstIdleAfterSchedulingStartsTheKeepAliveServiceWhichGoesForeground() {
        ActivityTaskStack.activeCount = 1
        NoticeHelper.scheduleNoticeOnIdle()
        android.os.Handler(android.os.Looper.getMainLooper()).post {}
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(DramaService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(DramaService::class.java, started).create().get()
        assertEquals("drama_notice_id", shadowOf(service).lastForegroundNotification.channelId)
    }

    @Test
    fun withNoHistoryDramaForItsNotificationTheKeepAliveServiceIsNotStarted() {
        PreferenceStore.put("", "history_key") // a new user
        ActivityTaskStack.activeCount = 1
        NoticeHelper.scheduleNoticeOnIdle()
        android.os.Handler(android.os.Looper.getMainLooper()).post {}
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
