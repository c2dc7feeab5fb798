/*
 * One object that can act as a task success listener, a cancellation listener, a k2.a_2 callback,
 * a task continuation or a transport critical section, depending on where it is registered. kind
 * and the three stored objects decide what each callback does: execute, onCancel and onSuccess
 * ignore kind and read a fixed layout, while a and then branch on it. Every callback casts the
 * stored objects to the types it expects, so an instance built for one role fails with
 * ClassCastException if it is handed to another.
 */
package app.rollout;

import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import app.tasks.SuccessTaskAdapter;

import com.applovin.impl.d2;
import com.applovin.impl.j2;
import com.applovin.impl.k2;
import com.applovin.impl.l_2;
import com.applovin.impl.n;
import com.applovin.impl.o;
import com.applovin.impl.sdk.j_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchAdapter implements OnSuccessListener, CancellationSignal.OnCancelListener, k2.a_2, Continuation, SynchronizationGuard.CriticalSection<Object> {
    // selects which callback this instance serves; the three objects are interpreted accordingly
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAdapter(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        // The event is persisted before scheduling, so the scheduled work for this transport
        // context finds it in the store; schedule receives the fixed value 1.
        defaultScheduler.eventStore.persist((TransportContext) this.second, (EventInternal) this.third);
        defaultScheduler.a.schedule((TransportContext) this.second, 1);
        return null;
    }

    public void a(d2 item, j2 data) {
        Object first = this.first;
        switch (this.kind) {
            case 2:
                // Kind 2 passes second and third to n.a as j_2 and l_2; any other kind passes a
                // List and a j_2 to o.a, along with the same item and data.
                n.a((n) first, (j_2) this.second, (l_2) this.third, item, data);
                return;
            default:
                o.a((o) first, (List) this.second, (j_2) this.third, item, data);
                return;
        }
    }

    public void onCancel() {
        Object first = this.first;
        Runnable runnable = (Runnable) first;
        // A non-null first is the whole cancel action; only when first is null are second (a
        // Transition) and third (a Runnable) used.
        if (first == null) {
            // Transition.cancel() is protected in androidx.transition, with no public API for it: it is reached by its name there.
            try {
                Method cancel = Transition.class.getDeclaredMethod("cancel");
                cancel.setAccessible(true);
                cancel.invoke(this.second);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked, and in that case third does not run.
                throw new IllegalStateException(e);
            }
            ((Runnable) this.third).run();
            return;
        }
        runnable.run();
    }

    public void onSuccess(Object value) {
        Task task = (Task) this.second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.third;
        ConfigContainer configContainer = (ConfigContainer) value;
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.first;
        try {
            // The result comes from the task in second; a null result sends no notification.
            ConfigContainer result = (ConfigContainer) task.getResult();
            if (result != null) {
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.b.a(result);
                // The subscriber is notified on the handler's executor c, not on the thread that
                // ran this listener.
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutStateNotifier(rolloutsStateSubscriber, rolloutsState, 1));
            }
        } catch (FirebaseRemoteConfigException ignored) {
        }
    }

    public Object then(Task task) {
        URL url = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int kind = this.kind;
        if (kind == 4) {
            boolean isSuccessful = task.isSuccessful();
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
            if (isSuccessful) {
                // The trySet calls leave an already completed source unchanged instead of
                // throwing, so a source completed earlier keeps its first outcome.
                taskCompletionSource.trySetResult(task.getResult());
            } else if (task.getException() != null) {
                taskCompletionSource.trySetException(task.getException());
            } else if (((AtomicBoolean) second).getAndSet(true)) {
                ((CancellationTokenSource) third).cancel();
            }
            // The returned task always succeeds with null; the real outcome travels through the
            // completion source.
            return Tasks.forResult(null);
        } else if (kind != 5) {
            ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) first;
            int[] array = ConfigRealtimeHttpClient.p;
            configRealtimeHttpClient.getClass();
            Task task2 = (Task) second;
            // The token task in second is checked before the ID task in third, so when both have
            // failed, the error names the token.
            if (!task2.isSuccessful()) {
                return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException()));
            }
            Task task3 = (Task) third;
            if (!task3.isSuccessful()) {
                return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
            }
            try {
                try {
                    url = new URL(configRealtimeHttpClient.c(configRealtimeHttpClient.l));
                } catch (MalformedURLException ignored) {
                }
                // The installation ID and auth token are handed to i() together with the new
                // connection; an IOException anywhere in this block becomes a failed task.
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                configRealtimeHttpClient.i(httpURLConnection, (String) task3.getResult(), ((InstallationTokenResult) task2.getResult()).getToken());
                return Tasks.forResult(httpURLConnection);
            } catch (IOException e) {
                return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
            }
        } else {
            FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) first;
            firebaseRemoteConfig.getClass();
            Task task4 = (Task) second;
            if (task4.isSuccessful() && task4.getResult() != null) {
                ConfigContainer result = (ConfigContainer) task4.getResult();
                Task task5 = (Task) third;
                if (task5.isSuccessful()) {
                    ConfigContainer otherResult = (ConfigContainer) task5.getResult();
                    // Equal c fields in the second and third containers give FALSE without
                    // touching the cache.
                    if (otherResult != null && result.c.equals(otherResult.c)) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                }
                ConfigCacheClient configCacheClient = firebaseRemoteConfig.e;
                configCacheClient.getClass();
                com.google.firebase.remoteconfig.a_2 callable = new com.google.firebase.remoteconfig.a_2(1, configCacheClient, result);
                Executor executor = configCacheClient.a;
                // The container goes through a_2 on the cache client's executor, then through the
                // SuccessTaskAdapter step on that same executor, and b_2 maps the outcome on the
                // config's executor c.
                Task task6 = Tasks.call(executor, callable).onSuccessTask(executor, new SuccessTaskAdapter(6, configCacheClient, result));
                com.google.firebase.remoteconfig.b_2 continuation = new com.google.firebase.remoteconfig.b_2(firebaseRemoteConfig);
                return task6.continueWith(firebaseRemoteConfig.c, continuation);
            }
            // A failed second task, or one with a null result, also yields FALSE.
            return Tasks.forResult(Boolean.FALSE);
        }
    }
}
