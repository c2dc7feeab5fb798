/*
 * Adapts one object to several Firebase, Google Play tasks, data transport and Facebook SDK
 * callback interfaces, with the integer a choosing which branch runs inside each callback. In
 * onCompleted, 9 installs a chained default uncaught-exception handler and uploads stored crash
 * shield reports as one Graph request batch, 10 collects stored error reports into a capped JSON
 * array for upload, and any other value starts periodic ANR polling once per process. create and
 * apply map a onto a registrar factory or a serialiser. handle and onFailure take no action for
 * any value of a.
 */
package com.google.firebase.components

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.compare.ExtensionFileFilter
import app.compare.SwitchComparator
import reporting.ReportCallback

import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One class serving several callback roles; the constructor argument selects the behaviour.
class e(@JvmField val a: Int) : Deferred.DeferredHandler<Any?>, OnFailureListener, Transformer<Any?, Any?>, ComponentFactory<Any?>, SuccessContinuation<Any?, Any?>, FirebaseAppLifecycleListener, FeatureManager.Callback {
    override fun handle(provider: Provider<Any?>) {
        return
    }

    override fun onFailure(exception: Exception) {
        return
    }

    /**
     * The cast throws ClassCastException for a non-null argument of another type; otherwise the
     * continuation always yields an already completed task holding null.
     */
    override fun then(o: Any?) : Task<Any?> {
        val response = o as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    override fun onCompleted(enabled: Boolean) {
        // 9, 10 and every other value select crash handling, error report upload and ANR
        // detection; in each branch nothing happens unless enabled is true.
        when (a) {
            9 -> {
                val instrumentFlag = InstrumentManager.a
                if (enabled) {
                    // The null check below runs under the CrashHandler.b monitor, so two
                    // concurrent calls through here cannot both install a handler.
                    synchronized(CrashHandler.b) {
                        val facebookSdk = FacebookSdk.a
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.c == null) {
                            // The current default handler is captured and passed to the new
                            // CrashHandler before the replacement is registered; on a later call
                            // CrashHandler.c is already set and the handler is not wrapped again.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.c = CrashHandler(defaultUncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.b = true
                        if (UserSettingsManager.c()) {
                            if (!Utility.y()) {
                                // InstrumentUtility.b() may return null and listFiles returns null
                                // when the directory cannot be read, so both cases fall back to an
                                // empty array and the loop below runs zero times.
                                val array = arrayOf<File>()
                                val file = InstrumentUtility.b()
                                var reports = array
                                if (file != null) {
                                    reports = file.listFiles(ExtensionFileFilter(4)) ?: array
                                }
                                val requests = ArrayList<GraphRequest>()
                                val reportCount = reports.size
                                var i = 0
                                while (i < reportCount) {
                                    val file2 = reports[i]
                                    // Only files whose InstrumentData passes a() become requests;
                                    // a JSONException while building the parameters drops just
                                    // that file and the loop moves on to the next.
                                    val instrumentData = InstrumentData.Builder.c(file2)
                                    if (instrumentData.a()) {
                                        val param = JSONObject()
                                        try {
                                            param.put("crash_shield", instrumentData.toString())
                                            // The Graph path is the result of FacebookSdk.b()
                                            // followed by /instruments, so a value of "123" gives
                                            // "123/instruments".
                                            val graphPath = String.format("%s/instruments", FacebookSdk.b())
                                            val request = GraphRequest.Companion.h(null, graphPath, param, ReportCallback(0, instrumentData))
                                            requests.add(request)
                                        } catch (e: JSONException) {
                                        }
                                    }
                                    ++i
                                }

                                // With no qualifying reports no batch is built; otherwise all
                                // requests go out together on the executor from FacebookSdk.e()
                                // rather than on the calling thread.
                                if (!requests.isEmpty()) {
                                    val requestBatch = GraphRequestBatch(requests)
                                    Validate.d(requestBatch)
                                    GraphRequestAsyncTask(requestBatch).executeOnExecutor(FacebookSdk.e())
                                }
                            }
                        }
                        // This flag is set whenever the CrashShield feature is on, whether or not
                        // the upload above ran.
                        CrashShieldHandler.b = true
                    }
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        val threadCheckFlag = ThreadCheckHandler.a
                    }
                }
            }
            10 -> {
                val instrumentFlag = InstrumentManager.a
                if (enabled) {
                    val errorReportFlag = ErrorReportHandler.a
                    val facebookSdk = FacebookSdk.a
                    // Error reports are read only under the same pair of checks the crash shield
                    // upload uses: UserSettingsManager.c() true and Utility.y() false.
                    if (UserSettingsManager.c() && !Utility.y()) {
                        val file1 = InstrumentUtility.b()
                        val files: Array<File>
                        if (file1 == null) {
                            files = arrayOf()
                        } else {
                            files = file1.listFiles(ExtensionFileFilter(5)) ?: arrayOf()
                        }
                        val arrayList = ArrayList<ErrorReportData>()
                        // Each file name is also the key passed to InstrumentUtility.e; the check
                        // below keeps only files that produced both a message and a timestamp, and
                        // because optLong defaults to 0, JSON without a timestamp still passes
                        // with c = 0 while JSON without error_message is dropped.
                        for (file2 in files) {
                            val errorReportData = ErrorReportData()
                            val name = file2.name
                            errorReportData.a = name
                            val jo = InstrumentUtility.e(name)
                            if (jo != null) {
                                errorReportData.c =
                                        jo.optLong("timestamp", 0L)
                                errorReportData.b =
                                        jo.optString("error_message", null)
                            }
                            if (errorReportData.b != null && errorReportData.c != null) {
                                arrayList.add(errorReportData)
                            }
                        }
                        // Sorting happens before the cap, so SwitchComparator(6) decides which
                        // reports fill the first 1000 slots; with 1500 valid files, the last 500
                        // in sorted order are left out of jo2.
                        arrayList.sortWith(SwitchComparator(6))
                        val jo2 = JSONArray()
                        // At most 1000 reports are sent
                        var i = 0
                        while (i < arrayList.size && i < 1000) {
                            jo2.put(arrayList[i])
                            i++
                        }
                        InstrumentUtility.f("error_reports", jo2, ReportCallback(1, arrayList))
                    }
                }
            }
            else -> {
                val instrumentFlag = InstrumentManager.a
                if (enabled) {
                    val anrEnabled = ANRHandler.a
                    // The class monitor serialises callers, and getAndSet(true) lets only the
                    // first caller that finds the flag false start the detector; later calls see
                    // true and skip the block.
                    synchronized(ANRHandler::class.java) {
                        // Both here and for ANRDetector, CrashShieldHandler.b is checked first,
                        // and any Throwable is handed to CrashShieldHandler.a instead of reaching
                        // the caller.
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                if (!ANRHandler.a.getAndSet(true)) {
                                    val facebookSdk = FacebookSdk.a
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    val detectorFlag = ANRDetector.a
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        // Poll for ANRs every 500 ms
                                        try {
                                            // A zero initial delay runs the first check at once;
                                            // with a fixed delay each later run starts 500 ms
                                            // after the previous one ends, so a slow check pushes
                                            // the following ones back.
                                            ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            CrashShieldHandler.a(ANRDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun create(container: ComponentContainer) : Any? {
        // 7 and 3 pick their own factories; every other value, including 9 and 10, falls through
        // to FirebaseSessionsRegistrar.a.
        when (a) {
            7 -> return FirebaseSessionsRegistrar.b(container)
            3 -> return FirebaseInstallationsRegistrar.a(container)
            else -> return FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun apply(o: Any?) : Any? {
        // For 2 the report becomes its JSON text encoded as UTF-8 bytes; for any other value the
        // argument must be a non-null PerfMetric or the cast throws.
        when (a) {
            2 -> {
                val report = o as CrashlyticsReport?
                return CrashlyticsReportJsonTransform.a.b(report).toByteArray(Charset.forName("UTF-8"))
            }
            else -> return (o as PerfMetric).o()
        }
    }

}
