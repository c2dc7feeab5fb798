/*
 * Decides whether one notice for a position may be shown and, if so, picks its content and posts
 * it. Every check runs under the position's own mutex, so the same position never runs two shows
 * at once, and any failed check returns without posting. Positions then split into three paths,
 * each picking content asynchronously before posting. Two of these paths share a global cooldown
 * on lastPostTime, guarded by NoticeHelper's mutex.
 */
package app.notice

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.notice.NoticePosition
import ads.core.AdManager
import app.remoteconfig.RemoteConfigDefaults
import R.ActivityTaskStack
import kotlinx.coroutines.sync.withLock

// ===== 核心显示 =====
internal class NoticeShowCoroutine(private val position: NoticePosition, private val noticeManager: NoticeHelper, private val source: String) {
    suspend fun show() {
        position.mutex.withLock {
        if (noticeManager.notificationsDisabled()) return

        val appContext = BaseApp.appContext

        // 安装后一段时间内不弹
        if (position == NoticePosition.FIXED || position == NoticePosition.HOT) {
            val now = System.currentTimeMillis()
            val firstInstallTime = try {
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                packageInfo.firstInstallTime
            } catch (e: Exception) { e.printStackTrace(); 0L }
            // If the package lookup fails, the install time becomes 0, so the age is huge and this
            // check passes.
            if (now - firstInstallTime  <= RemoteConfigDefaults.twentyMinuteMillis) return
        }

        if (ActivityTaskStack.isBusy()) return
        val km = appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (km.isKeyguardLocked) return
        val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!pm.isInteractive) return

        // 竖屏才执行
        val orientation = appContext.resources.configuration.orientation
        if (orientation != Configuration.ORIENTATION_PORTRAIT) return

        // FIXED and HOT may show without a yellowAd id; every other position needs a non-empty
        // one.
        if (position != NoticePosition.FIXED && position != NoticePosition.HOT && AdManager.yellowAd.id.isEmpty()) return
        if (position.overShowSize()) return
        // A true from overShowSize blocks the show, while overNextTime must return true for it to
        // go on.
        if (!position.overNextTime()) return


        when (position) {
            NoticePosition.FIXED,
            NoticePosition.LOCK,
            NoticePosition.SYS -> {
                val lpas = noticeManager.pickRecentLpasAsync() ?: return
                NoticeHelper.mutex.withLock {
                    // The cooldown check and the stamp sit in one lock, so two positions can't
                    // both pass it. The stamp is set before posting, so a failed post still starts
                    // the cooldown.
                    if (System.currentTimeMillis() - noticeManager.lastPostTime < RemoteConfigDefaults.cacheExpiryMillis) return
                    noticeManager.lastPostTime = System.currentTimeMillis()
                }
                noticeManager.postLpasNotice(appContext, lpas, position, source)
            }

            NoticePosition.RECALL_SHORT,
            NoticePosition.RECALL_LONG -> {
                // Recall positions skip the shared lastPostTime cooldown.
                val lpas = noticeManager.pickLpasForPositionAsync(position) ?: return
                NoticeHelper.postRecallNotice(appContext, lpas, position, source)
            }

            else -> {
                val sp = noticeManager.pickRandomLpasAsync() ?: return
                NoticeHelper.mutex.withLock {
                    if (System.currentTimeMillis() - noticeManager.lastPostTime < RemoteConfigDefaults.cacheExpiryMillis) return
                    noticeManager.lastPostTime = System.currentTimeMillis()
                }
                noticeManager.postShortPlayNotice(appContext, sp, position, source)
            }
        }
        }
    }
}
