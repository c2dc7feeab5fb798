/* Stand-in for the Facebook SDK's report-sent callbacks (facebook-core, merged lambda): the graph server is not rebuilt, so no response arrives and the reports (data) stay saved. */
package reporting;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class ReportCallback implements GraphRequest.Callback {
    public final int kind;
    public final Object data;

    public ReportCallback(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onCompleted(GraphResponse response) {
    }
}
