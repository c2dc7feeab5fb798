package app.remoteconfig

import android.app.Application

/**
 * The values the server config sets (NoticeConfigLoader.applyConfig), holding their defaults until a
 * config arrives. Java writes them as static fields.
 */
class RemoteConfigDefaults(val application: Application) {
    companion object {
        /** Daily ad-click cap (config key "click"). */
        @JvmField var retryLimit = 10
        /** Daily ad-show cap (config key "show"). */
        @JvmField var fetchTimeoutSeconds = 30
        /** Episodes before the orange ad (config key "enter_size"). */
        @JvmField var counter = 0
        /** Episodes before the native ad (config key "purple_show_size"). */
        @JvmField var maxFailures = 5
        /** Install age up to which revenue counts as a new user's (config key "drama_revenue_24", hours). */
        @JvmField var newUserPeriod = 24 * 3600 * 1000L
        /** Second new-user install age (config key "drama_revenue_12", hours). */
        @JvmField var newUser2Period = 24 * 3600 * 1000L
        /** Keep-alive service interval (config key "drama_service", minutes). */
        @JvmField var keepAliveIntervalMillis = 10 * 60 * 1000L
        /** Quiet time after install before fixed and hot notices (config key "install_time", minutes). */
        @JvmField var twentyMinuteMillis = 20 * 60 * 1000L
        /** Least gap between two notices (config key "nt_common_time", seconds). */
        @JvmField var cacheExpiryMillis = 600 * 1000L
    }
}
