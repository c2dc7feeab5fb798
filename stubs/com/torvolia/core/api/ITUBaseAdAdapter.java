/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api); no ad service is rebuilt. */
package com.torvolia.core.api;

import android.view.View;

public interface ITUBaseAdAdapter {
    /** The third-party ad view a mixed ad wraps. */
    default View getMixView() {
        return null;
    }

    default void destory() {
    }
}
