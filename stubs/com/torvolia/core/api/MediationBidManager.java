/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api); no ad service is rebuilt. */
package com.torvolia.core.api;

public interface MediationBidManager {
}
