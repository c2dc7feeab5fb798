/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api); no ad service is rebuilt. */
package com.torvolia.core.api;

import java.util.List;

public abstract class TURequestingInfo {
    public abstract List<TUAdInfo> getBiddingAttemptAdInfoList();

    public abstract List<TUAdInfo> getLoadingAdInfoList();
}
