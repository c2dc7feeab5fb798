package com.sysaro.rapid.drama.show

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import devtools.ShadowMMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program's start: BaseApp, the launcher, its open-ad wait and the route onward. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshInstall() = ShadowMMKV.reset()

    /**
     * Starts the launcher as Android does, answers the notification prompt, lets the welcome wait pass
     * and closes the open ad if one shows. [leaveDuringWait] sends the app to the background while
     * the wait passes and brings it back after.
     */
    private fun launch(leaveDuringWait: Boolean = false): Activity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup()
        val welcome = controller.get()
        val request = shadowOf(welcome).lastRequestedPermission
        if (request != null) {
            shadowOf(welcome.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        }
        if (leaveDuringWait) controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        if (leaveDuringWait) controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val close = ArrayList<View>()
        welcome.window.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.firstOrNull()?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return welcome
    }

    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun firstRunGoesThroughLanguageAndGuideToMain() {
        assertTrue(context is BaseApp)
        val language = next(launch())
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)

        val languageScreen = Robolectric.buildActivity(LanguageActivity::class.java, language).setup().get()
        languageScreen.saveSelectedLanguage()
        val guide = next(languageScreen)
        assertEquals(GuideActivity::class.java.name, guide.component!!.className)
        assertTrue(PreferenceStore.get(false, "show_language_key"))
    }

    @Test
    fun laterRunsGoStraightToMain() {
        PreferenceStore.put(true, "show_language_key")
        PreferenceStore.put(true, "show_guide_key")
        assertEquals(MainActivity::class.java.name, next(launch()).component!!.className)
    }

    @Test
    fun aWaitThatEndsInTheBackgroundGoesOnOnReturn() {
        PreferenceStore.put(true, "show_language_key")
        PreferenceStore.put(true, "show_guide_key")
        assertEquals(MainActivity::class.java.name, next(launch(leaveDuringWait = true)).component!!.className)
    }
}
