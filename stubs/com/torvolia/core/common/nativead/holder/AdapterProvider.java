/* Stand-in for the closed ad SDK's native adapter provider type (com.torvolia.core.common.nativead.holder). */
package com.torvolia.core.common.nativead.holder;

import com.torvolia.core.api.ITUBaseAdAdapter;

public interface AdapterProvider {
    int getStatus();

    int getSetting(String key, int def);

    ITUBaseAdAdapter getAdapter();

    int getIndex();
}
