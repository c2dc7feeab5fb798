/* Stand-in for the Facebook SDK's task that sends a batch of graph requests (facebook-core): the graph server is not rebuilt, so nothing is sent and no response comes back. */
package com.facebook;

import android.os.AsyncTask;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, Void> {
    public final GraphRequestBatch requests;

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this.requests = requests;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
