/* Stand-in for the closed ad SDK's per-ad notice flags (com.torvolia.core.common.queue). */
package com.torvolia.core.common.queue;

public class MyAdFlag {
    public boolean tracked;
    public boolean closed;
}
