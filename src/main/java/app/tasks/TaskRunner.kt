package app.tasks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.sysaro.rapid.drama.show.databinding.SearchBinding
import app.drama.list.FooterLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity
import com.pandora.ttlicense2.loader.a_2
import kotlinx.coroutines.JobImpl

/**
 * Runs one of several small tasks; [id] selects the task and [target] is the object it works on.
 */
class TaskRunner(val id: Int, val target: Any) : Runnable {
    override fun run() {
         when (id) {
            0 -> {
                target as ConstraintTrackingWorker
                // Returns without setting any result once target.h reports cancellation.
                if (target.h.isCancelled) return

                val className = target.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.get()

                // A null or empty class name completes with Failure before any worker is created.
                if (className.isNullOrEmpty()) {
                    logger.javaClass
                    target.h.j(ListenableWorker.Result.Failure())
                    return
                }

                target.i = target.workerFactory.b(
                    target.applicationContext, className, target.e
                )
                // If the factory gives no worker for that class name, the result is Failure.
                if (target.i == null) {
                    logger.javaClass
                    target.h.j(ListenableWorker.Result.Failure())
                    return
                }

                val workManager = WorkManagerImpl.getInstance(target.applicationContext)
                val workDatabase = workManager.c


                val workSpec =
                    workDatabase.t().j(target.id.toString())
                // With no stored spec for this id there are no constraints to check, so the result
                // is Failure.
                if (workSpec == null) {
                    target.h.j(ListenableWorker.Result.Failure())
                    return
                }


                val tracker = WorkConstraintsTracker(
                    workManager.j
                )
                var job = WorkConstraintsTrackerKt.a(
                    tracker, workSpec, workManager.d.b, target
                )
                // Registered before the constraint check, so whenever target.h completes, case 1
                // runs a(null) on this job on the completing thread.
                target.h.addListener(TaskRunner(1, job), SynchronousExecutor())
                // Constraints met: hand off to the inner worker. Otherwise the result is Retry
                // without starting it.
                if (tracker.a(workSpec)) {
                    logger.javaClass


                    try {
                        val innerFuture = target.i!!.startWork()
                        // The inner future's completion is handled by a_2 case 5 on the background
                        // executor.
                        innerFuture.addListener(a_2(5, target, innerFuture), target.backgroundExecutor)
                    } catch (th: Throwable) {
                        // A throw from startWork is settled under the target.f lock: Retry when
                        // target.g is set, Failure otherwise.
                        synchronized(target.f) {
                            if (target.g) {
                                target.h.j(ListenableWorker.Result.Retry())
                            } else {
                                target.h.j(ListenableWorker.Result.Failure())
                            }
                        }
                    }
                } else {
                    logger.javaClass
                    target.h.j(ListenableWorker.Result.Retry())
                }
            }
            // Listener body queued by case 0: calls a(null) on the job.
            1 -> {
                (target as JobImpl).a(null)
            }
            2 -> {
                (target as LeadingLoadStateAdapter).p = false
                target.g(LoadState.Loading)
            }
            3 -> {
                (target as TrailingLoadStateAdapter).let {
                    it.s = false
                    target.g(LoadState.Loading)
                    // 自动加载更多
                    target.p?.let {
                        val edit = (it.activity.binding as SearchBinding).textInput.text
                        if (edit != null && edit.trim().isNotEmpty()) {
                            it.activity.search(edit.trim().toString())
                        }
                    }
                }
            }
            // The footer stays enabled only when the child found at each end maps to the first and
            // last adapter positions. No adapter, or a layout manager that is not linear, disables
            // it.
            4 -> {
                var shouldForbid = true
                (target as FooterLoadStateAdapter).let {
                    val adapter = it.recyclerView?.adapter
                    if (adapter != null) {
                        val lm = it.recyclerView?.layoutManager
                        if (lm is LinearLayoutManager) {
                            // A missing child counts as -1. Example: 10 items, last child at 9, so
                            // 9 + 1 == 10 is true. With 0 items, -1 + 1 == 0 is also true.
                            val lastIsLoad: Boolean = (lm.Z0(lm.w() - 1, -1, true, false)?.let {
                                RecyclerView.LayoutManager.O(
                                    it
                                )
                            } ?: -1) + 1 == adapter.itemCount
                            // Checked only when lastIsLoad holds, and it needs position 0. With 0
                            // items -1 != 0, so an empty list disables the footer.
                            val firstIsLoad: Boolean = lastIsLoad &&
                                (lm.Z0(0, lm.w(), true, false)?.let {
                                    RecyclerView.LayoutManager.O(it)
                                } ?: -1) == 0
                            shouldForbid = !(firstIsLoad && lastIsLoad)
                        }
                    }
                    // Only ever sets enabled to false and never re-enables it.
                    if (shouldForbid){
                        it.enabled = false
                    }
                }
            }
            else ->
            {
                target as ViewObserver
                val companion: ViewObserver.Companion = ViewObserver.d
                val crashShield = ViewObserver::class.java
                // Skips all work while CrashShieldHandler.b reports ViewObserver's class.
                if (CrashShieldHandler.b(crashShield)) return
                try {
                    try {
                        val rootView: View? =
                            AppEventUtility.b(target.a.get() as Activity?)
                        val activity: Activity? =
                            target.a.get() as Activity?
                        if (rootView == null || activity == null) return
                        val path = SuggestedEventViewHierarchy.a(
                            rootView
                        )
                        for (view in path) {
                            if (SensitiveUserDataUtils.a(view)) {
                                continue
                            }
                            val text = SuggestedEventViewHierarchy.d(view)
                            // A listener is attached only for non-empty text of at most 300
                            // characters.
                            if (!text.isEmpty()
                                && text.length <= 300
                            ) {
                                ViewOnClickListener.Companion.b(
                                    view,
                                    rootView,
                                    activity.localClassName
                                )
                            }
                        }
                    } catch (e: Exception) {

                    }
                } catch (throwable: Throwable) {
                    // Reached only by Throwables that are not Exceptions, since the inner catch
                    // takes those.
                    CrashShieldHandler.a(
                        crashShield,
                        throwable
                    )
                }
            }
        }
    }
}
