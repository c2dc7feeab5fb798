/*
 * Runnable that delivers one RolloutsState to one subscriber on whatever thread runs it.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutStateNotifier implements Runnable {
    private final int kind;
    public final RolloutsState state;
    public final RolloutsStateSubscriber subscriber;

    public RolloutStateNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int i) {
        this.kind = i;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    public final void run() {
        // Kind 0 and every other value call onRolloutsStateChanged with the same state.
        switch (this.kind) {
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                RolloutsState rolloutsState = this.state;
                this.subscriber.onRolloutsStateChanged(rolloutsState);
                return;
        }
    }
}
