/* Stand-in for the closed ad SDK's handler pool (com.torvolia.core.common.support.threads): one handler thread per id. */
package com.torvolia.core.common.support.threads;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public class HandlerPool {
    private static final HandlerPool INSTANCE = new HandlerPool();
    private final Map<Integer, Handler> handlers = new HashMap<>();

    public static HandlerPool getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getHandler(int id) {
        Handler handler = handlers.get(id);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("tusdk-" + id);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(id, handler);
        }
        return handler;
    }
}
