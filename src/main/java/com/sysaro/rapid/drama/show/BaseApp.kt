/*
 * Sets up the application process: it keeps the application context in a companion property,
 * supplies WorkManager's configuration, and in onCreate stops early in any process whose name
 * differs from the package name. In the main process it initialises MMKV, queues first-open,
 * launch and install event work plus a queue flush loop and notice preloading, starts AppsFlyer,
 * launches ad and remote config work on background scopes, then initialises the PSSDK and TUSDK
 * players and registers a screen state receiver and an activity lifecycle tracker.
 */
package com.sysaro.rapid.drama.show

import app.ad.core.DelayedLaunchCoroutine
import ads.core.AdManager
import app.navigation.AppNavigator
import app.events.PrintingExceptionHandler
import app.events.QueueFlushLoop
import app.events.FirstOpenReporter
import app.events.installTask
import app.events.launchTask
import app.events.EventTracker
import app.events.PreloadTask
import app.events.NoticeConfigLoader
import app.drama.DramaRepository
import app.drama.PlayerCallback
import app.notice2.NoticeScope
import app.notice2.ScreenStateReceiver
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigFetchLambda
import app.device.DeviceIdProvider
import app.storage.PreferenceStore
import lifecycle.ActivityLifecycleTracker
import R.ActivityTaskStack

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.work.Configuration

import com.appsflyer.AppsFlyerLib
import com.bytedance.sdk.shortplay.api.PSSDK
import com.tencent.mmkv.MMKV
import com.torvolia.core.api.TUSDK

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BaseApp : Application(), Configuration.Provider {
    /** WorkManager (the notice worker) starts on first use with the default configuration. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    companion object {
        // Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException;
        // it is assigned even in secondary processes, because the process check comes later.
        var appContext: Context by Delegates.notNull()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // initialisation code uses them.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        // Only the main process initialises the SDKs
        val currentProcessName: String?
        if (Build.VERSION.SDK_INT >= 28) {
            currentProcessName = Application.getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            val am = getSystemService(ActivityManager::class.java)
            var processName = ""
            // If the process list cannot be read or holds no entry with this pid, processName
            // keeps its initial value and the comparison below returns early.
            runCatching {
                am.runningAppProcesses.forEach { proc ->
                    if (proc.pid == pid) {
                        processName = proc.processName
                    }
                }
            }
            currentProcessName = processName
        }
        val currentProcessName1 = packageName
        // A secondary process, named with a ":" suffix after the package name, fails this test, so
        // none of the SDKs start there.
        if (!(currentProcessName1 == currentProcessName)) {
            return
        }

        MMKV.initialize(this)

        val scope = EventTracker.scope
        val pref = PreferenceStore
        // The stored flag defaults to false, so when first_open_key has never been stored the
        // first-open report is launched.
        val isFirstOpen: Boolean = PreferenceStore.get(false, "first_open_key")
        if (!isFirstOpen) {
            scope.launch { FirstOpenReporter(this).run() }
        }
        EventTracker.launchTask()
        val isInstallTracked: Boolean = PreferenceStore.get(false, "install_key")
        if (!isInstallTracked) {
            EventTracker.installTask()
        }
        scope.launch(PrintingExceptionHandler(CoroutineExceptionHandler.Key)) { QueueFlushLoop(this).run() }
        NoticeConfigLoader.scope.launch(block = PreloadTask())
        // AppsFlyer
        run {
            val afCtx = getApplicationContext()
            val af = AppsFlyerLib.getInstance()
            af.init("YOUR_APPSFLYER_DEV_KEY", AppNavigator, afCtx)
            af.waitForCustomerUserId(true)
            af.start(afCtx)
        }
        // Device id
        DeviceIdProvider.getDeviceId()

        // Nothing here keeps a reference to either scope; SupervisorJob keeps one failing child
        // from cancelling its siblings in the same scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = DelayedLaunchCoroutine())
        val remoteDefaults = RemoteConfigDefaults(this)
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = RemoteConfigFetchLambda(remoteDefaults))

        // Short drama player SDK
        val dramaRepository = DramaRepository.instance
        val appCtx = appContext
        val pssdkConfig = PSSDK.Config.Builder()
        pssdkConfig.appId("YOUR_PSSDK_APP_ID").vodAppId("YOUR_PSSDK_VOD_APP_ID").securityKey("YOUR_PSSDK_SECURITY_KEY")
                .licenseAssertPath("drama.lic").userId(DeviceIdProvider.getDeviceId())
        PSSDK.init(appCtx, pssdkConfig.build(), PlayerCallback())
        PSSDK.setEligibleAudience(true)

        val sessions = AdManager.sessionCount

        val ctxA = appContext
        TUSDK.init(ctxA, "YOUR_TUSDK_APP_ID", "YOUR_TUSDK_APP_KEY")

        // Screen state receiver
        val scope2 = NoticeScope.scope
        val ctxB = appContext
        val recv = ScreenStateReceiver()
        val filter = IntentFilter()
        filter.setPriority(999)
        filter.addAction("android.intent.action.USER_PRESENT")
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
        // RECEIVER_EXPORTED lets broadcasts from outside the app reach the receiver; it is
        // registered on the application context and not unregistered here, so it stays active for
        // the life of the process.
        ContextCompat.registerReceiver(ctxB, recv, filter, ContextCompat.RECEIVER_EXPORTED)

        val taskStack = ActivityTaskStack.pendingTasks

        // Registered at the end of onCreate, which runs before any activity is created, so the
        // tracker still sees every activity of the main process.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
