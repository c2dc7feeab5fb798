/* Stand-in for Firebase Sessions' event encoder (firebase-sessions): b.b(event) is the event as JSON. */
package com.google.firebase.sessions;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {
    public static final Encoder b = new Encoder();

    public static final class Encoder {
        public String b(SessionEvent event) {
            try {
                return new JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
