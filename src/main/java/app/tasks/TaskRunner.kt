/*
 * TaskRunner dispatches on id to one of six branches, each applied to target. Id 0 starts a
 * ConstraintTrackingWorker by reaching its private state by field name, and id 1 cancels the
 * constraint-listening Job that id 0 hands over. Ids 2 and 3 put load-state adapters into Loading,
 * id 3 may rerun a search, and id 4 may clear a trailing adapter's private flag. Any other id
 * walks the view tree of a ViewObserver's activity. Each branch casts target without checking, so
 * an id paired with the wrong type throws ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.drama.list.FooterLoadStateAdapter
import app.ui.callbacks.SearchTrailingLoadListener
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
import kotlinx.coroutines.Job

/**
 * Runs one of several small tasks; [id] selects the task and [target] is the object it works on.
 */
// ConstraintTrackingWorker keeps its parameters, lock, flag, future and delegate private, with no
// public API for them in work-runtime: they are reached by their names there.
private fun ConstraintTrackingWorker.field(name: String) =
    ConstraintTrackingWorker::class.java.getDeclaredField(name).apply { isAccessible = true }
/**
 * Each read looks the field up again through field(); a name that the class does not declare makes
 * getDeclaredField throw NoSuchFieldException.
 */
@Suppress("UNCHECKED_CAST")
private val ConstraintTrackingWorker.future get() = field("future").get(this) as SettableFuture<ListenableWorker.Result>
private val ConstraintTrackingWorker.workerParameters get() = field("workerParameters").get(this) as WorkerParameters
private val ConstraintTrackingWorker.lock get() = field("lock").get(this)!!
/**
 * Read afresh on every access and never cached, so each check sees the flag's value at that
 * moment.
 */
private val ConstraintTrackingWorker.areConstraintsUnmet get() = field("areConstraintsUnmet").getBoolean(this)

/**
 * Being a Runnable lets an instance serve directly as a future listener, as case 0 does with case
 * 1.
 */
class TaskRunner(val id: Int, val target: Any) : Runnable {
    override fun run() {
         when (id) {
            0 -> {
                // This cast smart-casts target for the rest of the branch; any other type throws
                // ClassCastException here.
                target as ConstraintTrackingWorker
                // Returns without setting any result once target.future reports cancellation.
                if (target.future.isCancelled) return

                // The delegate worker's class name comes from the input data; a missing or empty
                // name ends the work as Failure before any delegate is built.
                val className = target.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.get()

                if (className.isNullOrEmpty()) {
                    logger.javaClass
                    target.future.set(ListenableWorker.Result.Failure())
                    return
                }

                // The delegate is built by the worker factory with this worker's own parameters
                // and written into the private delegate field, so the delegate getter below sees
                // it.
                target.field("delegate").set(target, target.workerFactory.createWorkerWithDefaultFallback(
                    target.applicationContext, className, target.workerParameters
                ))
                if (target.delegate == null) {
                    logger.javaClass
                    target.future.set(ListenableWorker.Result.Failure())
                    return
                }

                val workManager = WorkManagerImpl.getInstance(target.applicationContext)
                val workDatabase = workManager.workDatabase


                // The WorkSpec is looked up by this worker's id; when no row exists there is
                // nothing to check constraints against, so the work fails.
                val workSpec =
                    workDatabase.workSpecDao().getWorkSpec(target.id.toString())
                if (workSpec == null) {
                    target.future.set(ListenableWorker.Result.Failure())
                    return
                }


                val tracker = WorkConstraintsTracker(
                    workManager.trackers
                )
                // listen collects constraint changes for workSpec on the task dispatcher with
                // target as the listener; the returned Job keeps running until case 1 cancels it.
                var job = tracker.listen(
                    workSpec, workManager.workTaskExecutor.taskCoroutineDispatcher, target
                )
                // Registered before the constraint check, so whenever target.future completes, case 1
                // cancels this job on the completing thread.
                target.future.addListener(TaskRunner(1, job), SynchronousExecutor())
                // Constraints are checked once here. When they are not met now, the work ends as
                // Retry without starting the delegate.
                if (tracker.areAllConstraintsMet(workSpec)) {
                    logger.javaClass


                    try {
                        val innerFuture = target.delegate!!.startWork()
                        // The inner future's completion settles target.future on the background
                        // executor: Retry once constraints went unmet, else the inner result.
                        innerFuture.addListener({
                            synchronized(target.lock) {
                                if (target.areConstraintsUnmet) target.future.set(ListenableWorker.Result.Retry()) else target.future.setFuture(innerFuture)
                            }
                        }, target.backgroundExecutor)
                    } catch (th: Throwable) {
                        // A throw from startWork is settled under target.lock: Retry when
                        // target.areConstraintsUnmet is set, Failure otherwise.
                        synchronized(target.lock) {
                            if (target.areConstraintsUnmet) {
                                target.future.set(ListenableWorker.Result.Retry())
                            } else {
                                target.future.set(ListenableWorker.Result.Failure())
                            }
                        }
                    }
                } else {
                    logger.javaClass
                    target.future.set(ListenableWorker.Result.Retry())
                }
            }
            // Listener body queued by case 0: cancels the job.
            1 -> {
                (target as Job).cancel(null)
            }
            2 -> {
                // The adapter's delay flag is private in BRVAH; only the state is set here.
                (target as LeadingLoadStateAdapter<*>).loadState = LoadState.Loading
            }
            // Case 3 shows Loading on the trailing adapter, then reruns the search only when its
            // listener is a SearchTrailingLoadListener.
            3 -> {
                (target as TrailingLoadStateAdapter<*>).let {
                    it.loadState = LoadState.Loading
                    // 自动加载更多
                    (target.onTrailingListener as? SearchTrailingLoadListener)?.let {
                        val edit = it.activity.binding.textInput.text
                        // The text is trimmed both for the check and for the query, so
                        // whitespace-only input starts no search and "  abc " searches "abc".
                        if (edit != null && edit.trim().isNotEmpty()) {
                            it.activity.startSearch(edit.trim().toString())
                        }
                    }
                }
            }
            // Case 4 keeps shouldForbid true unless a LinearLayoutManager shows every item
            // completely, that is, the whole list fits on screen.
            4 -> {
                var shouldForbid = true
                (target as FooterLoadStateAdapter).let {
                    // No RecyclerView, no adapter, or a layout manager that is not linear each
                    // leave shouldForbid true, so the flag is cleared.
                    val adapter = it.recyclerView?.adapter
                    if (adapter != null) {
                        val lm = it.recyclerView?.layoutManager
                        if (lm is LinearLayoutManager) {
                            // Example: with 10 items and positions 0 to 9 fully visible, 9 + 1 ==
                            // 10 and the first is 0, so shouldForbid becomes false and the flag is
                            // left alone. With an empty adapter both positions are -1, so
                            // lastIsLoad holds but firstIsLoad fails and the flag is cleared.
                            val lastIsLoad: Boolean = lm.findLastCompletelyVisibleItemPosition() + 1 == adapter.itemCount
                            val firstIsLoad: Boolean = lastIsLoad &&
                                lm.findFirstCompletelyVisibleItemPosition() == 0
                            shouldForbid = !(firstIsLoad && lastIsLoad)
                        }
                    }
                    // Only ever clears the adapter's not-full-page flag (private in the library) and never sets it.
                    if (shouldForbid){
                        // getDeclaredField searches only the class it is called on, so the lookup
                        // names TrailingLoadStateAdapter, where the field is declared.
                        TrailingLoadStateAdapter::class.java.getDeclaredField("mNotFullPageNextLoadFlag")
                            .apply { isAccessible = true }.setBoolean(it, false)
                    }
                }
            }
            else ->
            {
                // The else branch takes every other id, negatives included, and treats target as a
                // ViewObserver.
                target as ViewObserver
                val companion: ViewObserver.Companion = ViewObserver.d
                val crashShield = ViewObserver::class.java
                // Nothing runs when CrashShieldHandler.b returns true for ViewObserver's class.
                if (CrashShieldHandler.b(crashShield)) return
                try {
                    try {
                        // The root view and the activity both come from target.a; if either is
                        // null the walk is skipped.
                        val rootView: View? =
                            AppEventUtility.b(target.a.get() as Activity?)
                        val activity: Activity? =
                            target.a.get() as Activity?
                        if (rootView == null || activity == null) return
                        val path = SuggestedEventViewHierarchy.a(
                            rootView
                        )
                        for (view in path) {
                            // Views for which SensitiveUserDataUtils.a returns true are skipped
                            // before their text is read.
                            if (SensitiveUserDataUtils.a(view)) {
                                continue
                            }
                            val text = SuggestedEventViewHierarchy.d(view)
                            // Only views whose text from SuggestedEventViewHierarchy.d is 1 to 300
                            // characters long are passed on, with the root view and the activity's
                            // local class name.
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
                    // Only Throwables that are not Exceptions reach here, since the inner catch
                    // swallows every Exception from the walk.
                    CrashShieldHandler.a(
                        crashShield,
                        throwable
                    )
                }
            }
        }
    }
}
