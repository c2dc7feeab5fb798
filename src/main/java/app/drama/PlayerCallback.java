/*
 * SDK init listener. When init succeeds, it launches two coroutine tasks on DramaRepository.scope,
 * one to load the drama list and one to load history. When init fails, it does nothing.
 */
package app.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerCallback implements PSSDK.PSSDKInitListener {
    @Override
    public final void onInitFinished(boolean success, PSSDK.ErrorInfo errorInfo) {
        if (success) {
            CoroutineScope scope = DramaRepository.scope;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDramaListTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryTask(2, null));
        }
    }
}
