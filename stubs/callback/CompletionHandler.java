/* Stand-in for the Facebook SDK's purchase-query completions (facebook-core, merged lambda): the queried purchases would be logged as app events, which are not sent here. */
package callback;

import android.content.Context;
import com.facebook.appevents.iap.InAppPurchaseUtils;

public final class CompletionHandler implements Runnable {
    public final InAppPurchaseUtils.BillingClientVersion version;
    public final Context context;
    public final int kind;

    public CompletionHandler(InAppPurchaseUtils.BillingClientVersion version, Context context, int kind) {
        this.version = version;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
