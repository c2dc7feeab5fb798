package app.notice2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notice.NoticeHelper
import com.sysaro.rapid.drama.show.notice.NoticePosition

/** Screen unlocked (USER_PRESENT) → the lock-screen notice; system dialogs closed → the system notice. */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> NoticeHelper.launchNotice(NoticePosition.LOCK, "2")
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> NoticeHelper.launchNotice(NoticePosition.SYS, "2")
        }
    }
}
