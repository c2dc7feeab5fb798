/*
 * Routes many unrelated library and app callbacks through one class: each instance holds an
 * integer kind and a target, and most methods cast target to the type they expect and forward to
 * it. Where one method serves several uses, kind picks the branch, and any unmatched kind falls to
 * the else branch. The longest path is onComplete(File): it parses a downloaded tensor file,
 * renames its keys, builds a Model, and then starts a rule-file download for each waiting task
 * handler.
 */
package androidx.work.impl

import com.sysaro.rapid.drama.show.databinding.NativeAdContentBinding

import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.notice.NoticeHelper
import app.drama.dialog.EpisodeSelectDialog
import app.drama.player.NativeAdFragment
import app.drama.player.SortedPlayFragment
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.EventDispatcher
import app.ui.callbacks.LpasDataCallback
import actions.RuleFileCallback

import ads.core.AdManager
import ads.core.ParamFactory
import ads.model.AdData

import android.content.Context
import android.os.Bundle
import android.view.Surface
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.viewpager2.widget.ViewPager2

import com.applovin.impl.sdk.ad.e
import com.applovin.impl.v4
import com.chad.library.adapter4.BaseQuickAdapter
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.strategy.StrategyManager
import com.ss.ttvideoengine.strategy.preload.PreloadListener
import com.ss.ttvideoengine.strategy.preload.StrategyPreload

import org.json.JSONArray
import org.json.JSONObject

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Callable

import kotlin.text.Charsets

// One callback object for many interfaces; `kind` selects the behaviour where a method is shared.
class d_2(val kind: Int, val target: Any?) : SupportSQLiteOpenHelper.Factory, OnCompleteListener<Any?>, BaseQuickAdapter.OnItemClickListener<Any>,
    ActivityResultCallback<Any?>, Function<Any?, Any?>, com.applovin.impl.sdk.c.b_2, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand, ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, VideoSurface.OnSetSurfaceListener,
    PreloadListener, OnLoadMoreListener, FileDownloadTask.Callback {

    /**
     * Runs as a synchronization-guard critical section. Kind 7 returns the loaded client metrics
     * and kind 8 returns what cleanUp gives. Kind 9 and the default return null after their side
     * effect.
     */
    override fun execute(): Any? {
        return when(kind) {
            7 -> with(target as ClientHealthMetricsStore) {
                loadClientMetrics()
            }
            8 -> with(target as EventStore) {
                cleanUp()
            }
            9 -> with(target as Uploader) {
                // The value of resetClientMetrics is not kept; the section returns null so the
                // caller gets no result.
                i.resetClientMetrics()
                null
            }
            else -> with(target as WorkInitializer) {
                // Each active transport context is scheduled with 1 as the second argument; with
                // no active contexts the loop does nothing and null is still returned.
                for (transportContext in b.loadActiveContexts()) {
                    c.schedule(transportContext, 1)
                }
                null
            }
        }
    }

    /**
     * The container is ignored, so each request for this component gets the same target instance.
     */
    override fun create(container: ComponentContainer?): Any? {
        return target
    }

    /**
     * Forwards the value to the static helper with target as its first argument.
     */
    override fun a(value: com.applovin.impl.sdk.c.a_2?) {
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, value)
    }

    /**
     * Kind 4 hands the value to the static z helper with target; every other kind treats the input
     * as a SessionEvent and turns it into bytes.
     */
    override fun apply(t: Any?): Any? {
        return when(kind) {
            4 -> com.applovin.impl.sdk.ad.b_2.z(target as e, t as v4)
            else -> {
                val event = t as SessionEvent
                val json: String = SessionEvents.b.b(event)
                // The charset is fixed to UTF-8, so the bytes do not depend on the platform
                // default.
                json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Target is the list of task handlers that are waiting for this model file; they are only
     * served if every stage below succeeds.
     */
    override fun onComplete(file: File) {
        val handlers = target as ArrayList<ModelManager.TaskHandler>
        // File layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data.
        val tensors: HashMap<String, MTensor>? = run parse@{
            // Parsing runs only when CrashShieldHandler.b(Utils) is false; otherwise the parse
            // result is null.
            if (!CrashShieldHandler.b(Utils::class.java)) {
                try {
                    try {
                        val stream = FileInputStream(file)
                        // available() is used as the file size, and the whole file is read into
                        // one array before any field is decoded.
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // A file shorter than the four-byte length prefix falls through to null.
                        if (available >= 4) {
                            val header = ByteBuffer.wrap(bytes, 0, 4)
                            header.order(ByteOrder.LITTLE_ENDIAN)
                            val headerLength = header.getInt()
                            // offset points at the first float byte; a 20-byte header gives offset
                            // 24.
                            var offset = headerLength + 4
                            // A declared header length past the end of the file gives a null
                            // result.
                            if (available >= offset) {
                                val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                                val names: JSONArray = json.names()
                                val count = names.length()
                                val keys = arrayOfNulls<String>(count)
                                for (index in 0 until count) {
                                    keys[index] = names.getString(index)
                                }
                                // Sorting fixes the order of the data section: tensor bytes are
                                // read in ascending key order, not in JSON order.
                                if (count > 1) {
                                    Arrays.sort(keys)
                                }
                                val result = HashMap<String, MTensor>()
                                for (index in 0 until count) {
                                    val key = keys[index]
                                    if (key != null) {
                                        val dims = json.getJSONArray(key)
                                        val dimCount = dims.length()
                                        val shape = IntArray(dimCount)
                                        // size is the product of the dimensions. Shape [2, 3]
                                        // gives 6 floats (24 bytes), and an empty dimension array
                                        // gives size 1.
                                        var size = 1
                                        for (dim in 0 until dimCount) {
                                            shape[dim] = dims.getInt(dim)
                                            size *= shape[dim]
                                        }
                                        val byteCount = size * 4
                                        val end = offset + byteCount
                                        // One tensor that runs past the file end discards the
                                        // whole map, not just that tensor.
                                        if (end > available) {
                                            return@parse null
                                        }
                                        val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                                        val tensor = MTensor(shape)
                                        // Reads size little-endian floats into tensor.c from the
                                        // start of that array.
                                        buffer.asFloatBuffer().get(tensor.c, 0, size)
                                        result[key] = tensor
                                        // The next tensor begins right after this one; a [2, 3]
                                        // tensor at offset 24 moves the offset to 48.
                                        offset = end
                                    }
                                }
                                return@parse result
                            }
                        }
                    } catch (ex: Exception) {
                    }
                } catch (throwable: Throwable) {
                    // Exceptions inside parsing are swallowed and give null; other Throwables go
                    // to CrashShieldHandler.a before null is returned.
                    CrashShieldHandler.a(Utils::class.java, throwable)
                }
            }
            null
        }
        val remapTensorKeys: HashMap<String, MTensor>? = run remap@{
            // A failed parse skips renaming, so no model is built and no handler is served.
            if (tensors == null) {
                return@remap null
            }
            val result = HashMap<String, MTensor>()
            // Model.n is read as the key map unless the guard blocks Model or the read throws; in
            // those cases keyMapping is null.
            val keyMapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.n
                } catch (throwable: Throwable) {
                    CrashShieldHandler.a(Model::class.java, throwable)
                    null
                }
            } else {
                null
            }
            for ((entryKey, value) in tensors) {
                // Keys in the map are renamed and others are kept as they are. A mapped value of
                // null makes the whole renamed map null.
                val key: String = if (keyMapping!!.containsKey(entryKey)) {
                    keyMapping[entryKey] ?: return@remap null
                } else {
                    entryKey
                }
                result[key] = value
            }
            result
        }
        val model: Model? = if (remapTensorKeys != null) {
            try {
                // If the Model constructor throws, model is null and no downloads start.
                Model(remapTensorKeys)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (taskHandler in handlers) {
                // The rule key joins taskHandler.a, an underscore, taskHandler.d and the suffix
                // "_rule" through ParamFactory.appendIntString.
                val ruleKey = ParamFactory.appendIntString(StringBuilder().append(taskHandler.a).append('_'), taskHandler.d, "_rule")
                // The callback carries both the handler and the freshly built model, so each
                // handler gets the same Model instance.
                val callback = RuleFileCallback(10, taskHandler, model)
                val url = taskHandler.c
                // Each handler's download uses its own URL from field c; handlers are served in
                // list order.
                ModelManager.TaskHandler.Companion.b(url, ruleKey, callback)
            }
        }
    }

    /**
     * The activity result itself is ignored. The event records 2 when notifications are disabled
     * and 1 otherwise, then the welcome flow continues.
     */
    override fun onActivityResult(o: Any?) {
        // notificationsDisabled is called separately for the map and for the bundle, so each value
        // comes from its own call.
        val params = ParamFactory.singletonMap("shortas", if (NoticeHelper.notificationsDisabled()) 2 else 1) as Map<String, Any?>
        val bundle = Bundle()
        bundle.putInt("shortas", if (NoticeHelper.notificationsDisabled()) 2 else 1)
        // The event is sent before continueLaunch, whatever the permission result was.
        EventTracker.sendBatch(listOf(EventParams("sbbeze2", params, bundle)))
        (target as WelcomeActivity).continueLaunch()
    }

    /**
     * Kind 2 is a search list tap, kind 22 an episode tap in the dialog, and every other kind a
     * native ad list tap.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when(kind) {
            2 -> with(target as SearchActivity) {
                val get: String = searchAdapter.items[position] as String
                // Empty entries are ignored. currentTab is set to 1 before startSearch runs with
                // the tapped text.
                if (get.length > 0) {
                    this.currentTab = 1
                    startSearch(get)
                }
            }
            22 -> with(target as EpisodeSelectDialog) {
                // The selection is stored before the redraw, so the redrawn rows see the new
                // position.
                episodeAdapter.selectedPosition = position
                // The whole range is redrawn so that the old selected row also loses its
                // highlight.
                episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.itemCount)
                // The dialog's pager is moved to the tapped position so that the page matches the
                // list.
                val dialogBinding: NativeAdContentBinding = binding
                (dialogBinding.viewPager as ViewPager2).setCurrentItem(position)
            }
            else -> with(target as NativeAdFragment) {
                val data = lpasAdapter.items[position] as LpasData
                val schamp = data.schamp
                // The tapped entry's schamp and AdManager.yellowAd are passed to showAd under the
                // "other_sense" name, with the fragment's context as the activity.
                val adData: AdData = AdManager.yellowAd
                val context: Context? = this.context
                AdManager.showAd("other_sense", schamp, adData, context as AppCompatActivity, SingletonFactory(21), LpasDataCallback(data, 2), EventDispatcher(19), EventDispatcher(20), EventDispatcher(21), ActionHandler(5, this, data))
            }
        }
    }

    /**
     * Kind 13 stores the native component, once it is available, in the proxy's b field. Every
     * other kind registers the listener with the remote config interop.
     */
    override fun handle(provider: Provider<Any?>) {
        when(kind) {
            13 -> with(target as CrashlyticsNativeComponentDeferredProxy) {
                val component = provider.get() as CrashlyticsNativeComponent
                this.b.set(component)
            }
            else -> with(target as CrashlyticsRemoteConfigListener) {
                (provider.get() as FirebaseRemoteConfigInterop).a(this)
            }
        }
    }

    /**
     * Only the name and callback are copied from the given configuration. noBackupDirectory and
     * allowDataLossOnRecovery are always forced to true.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        with(target as Context) {
            val builder = SupportSQLiteOpenHelper.Configuration.builder(this)
            builder.name(configuration.name)
            builder.callback(configuration.callback)
            builder.noBackupDirectory(true)
            builder.allowDataLossOnRecovery(true)
            val config: SupportSQLiteOpenHelper.Configuration = builder.build()
            // A new framework factory builds each helper, so every call returns a separate helper.
            return FrameworkSQLiteOpenHelperFactory().create(config)
        }
    }

    /**
     * Toggles the sheet on an accessibility action. It returns false when no ancestor carries a
     * BottomSheetBehavior and true once a state is set.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        with (target as BottomSheetDragHandleView) {
            // The handle keeps its sheet's behavior private: the behavior is looked up on the parents, as the handle does.
            val behavior: BottomSheetBehavior<*> = generateSequence(parent) { it.parent }
                .mapNotNull { ((it as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
                .firstOrNull() ?: return false
            val b: Boolean = behavior.isFitToContents
            val i: Int = behavior.state
            val state: Int
            // Collapsed (4) goes to expanded (3) when the sheet fits its contents; otherwise it
            // goes to half-expanded (6).
            if (i == 4) {
                if (b) {
                    state = 3
                } else {
                    state = 6
                }
            } else if (i == 3) {
                if (b) {
                    state = 4
                } else {
                    state = 6
                }
            } else {
                // Whether the sheet came from collapsed is the handle's private state: it collapses.
                state = 4
            }
            // Setting state lets the behavior animate; half-expanded is only chosen when
            // isFitToContents is false.
            behavior.state = state
            return true
        }
    }

    /**
     * Passes the image response, which may be null, straight to the view's static handler.
     */
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * The refresh layout argument is unused; more data is loaded through the fragment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (target as SortedPlayFragment).loadData()
    }

    override fun onComplete(task: Task<Any?>) {
        // A failed review request is silently dropped and no review is shown.
        if (task.isSuccessful) {
            val result = task.result as ReviewInfo
            val activity = target as MainActivity
            // reviewInfo is stored before requestReview is called, so the request can find it.
            activity.reviewInfo = result
            activity.requestReview()
        }
    }

    /**
     * Kind 20 reports the preload result to the strategy manager, and every other kind reports it
     * to the preload strategy; code and info are passed unchanged.
     */
    override fun onResult(code: Int, info: String?) {
        when(kind) {
            20 -> StrategyManager.e(target as StrategyManager, code, info)
            else -> StrategyPreload.a(target as StrategyPreload, code, info)
        }
    }

    override fun onSetSurface(surface: VideoSurface?, androidSurface: Surface?): Int {
        // The engine's return value becomes the listener's result.
        return TTVideoEngineImpl.g(target as TTVideoEngineImpl, surface, androidSurface)
    }

    /**
     * The success value is ignored; the chain always continues with an already completed task
     * holding the stored fetch response.
     */
    override fun then(o: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * The previous task is not inspected, so this step runs whether it succeeded or failed. Kind
     * 15 returns the task that the Callable gives.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind) {
            15 -> with(target as Callable<*>) {
                call()
            } as Task<*>
            else -> with(target as Runnable) {
                run()
                // After the Runnable finishes, the chain gets a completed task with a null result.
                Tasks.forResult<Any?>(null)
            }
        }
    }

}
