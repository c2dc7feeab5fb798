/*
 * SDK init listener. When init succeeds, it launches two coroutine tasks on DramaRepository.scope,
 * one to load the drama list and one to load history. When init fails, it does nothing.
 */
package app.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class PlayerCallback implements PSSDK.PSSDKInitListener {
    @Override
    public final void onInitFinished(boolean success, PSSDK.ErrorInfo errorInfo) {
        if (success) {
            ContextScope scope = DramaRepository.scope;
            BuildersKt.b(scope, null, new LoadDramaListTask(2, null), 3);
            BuildersKt.b(scope, null, new LoadHistoryTask(2, null), 3);
        }
    }
}
