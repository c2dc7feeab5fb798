/*
 * Function invoked with the install referrer details. It resumes a waiting coroutine with those
 * details and then closes the InstallReferrerClient connection, so one callback both delivers the
 * result and releases the client.
 */
package app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class ReferrerCallback implements Function1 {
    public final InstallReferrerClient client;
    public final CancellableContinuation continuation;

    public ReferrerCallback(CancellableContinuation cancellableContinuation, ReferrerFetcher referrerFetcher, InstallReferrerClient installReferrerClient) {
        this.continuation = cancellableContinuation;
        this.client = installReferrerClient;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReferrerDetails it = (ReferrerDetails) obj;
        CancellableContinuation cancellableContinuation = this.continuation;
        // The continuation is resumed only while it is active, so a wait that was cancelled or
        // already resumed is not resumed again.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(it);
        }
        // The connection is ended whether or not the continuation was still active, so the client
        // is released on every invocation.
        InstallReferrerClient installReferrerClient = this.client;
        // Exceptions from endConnection are caught and discarded, so invoke always returns Unit
        // and never propagates a close failure to its caller.
        try {
            installReferrerClient.endConnection();
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
