/*
 * Shared static state: a list of pending tasks and an active count, busy while the count is
 * positive.
 */
package R;

import java.util.LinkedList;

public abstract class ActivityTaskStack {
    public static final LinkedList pendingTasks = new LinkedList();
    public static int activeCount = 0;

    public static boolean isBusy() {
        return activeCount > 0;
    }
}
