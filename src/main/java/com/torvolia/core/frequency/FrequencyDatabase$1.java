/*
 * Deferred write task: holds an owner FrequencyDatabase plus a key and a value, and when run
 * passes the pair to the owner's storage, doing nothing if that storage is null at run time.
 */
package com.torvolia.core.frequency;

import com.torvolia.core.common.storage.KeyValueStorage;

final class FrequencyDatabase$1 implements Runnable {
    final FrequencyDatabase owner;
    final String key;
    final String value;

    public FrequencyDatabase$1(FrequencyDatabase frequencyDatabase, String str, String str2) {
        this.owner = frequencyDatabase;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        KeyValueStorage storage = this.owner.storage;
        if (storage != null) {
            storage.record(this.key, this.value);
        }
    }
}
