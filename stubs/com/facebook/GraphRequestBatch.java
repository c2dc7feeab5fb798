/* Stand-in for the Facebook SDK's batch of graph requests (facebook-core). */
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

public class GraphRequestBatch extends ArrayList<GraphRequest> {
    public GraphRequestBatch(Collection<GraphRequest> requests) {
        super(requests);
    }
}
