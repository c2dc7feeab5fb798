/* Stand-in for the closed ad SDK's database handle (com.torvolia.core.common.db): the DAOs keep their rows in memory. */
package com.torvolia.core.common.db;

import android.content.Context;

public class StoreFactory {
    private static final StoreFactory INSTANCE = new StoreFactory();

    public static StoreFactory getInstance(Context context) {
        return INSTANCE;
    }
}
