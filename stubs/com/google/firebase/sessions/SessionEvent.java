/* Stand-in for Firebase Sessions' session event (firebase-sessions): its type and session id. */
package com.google.firebase.sessions;

public class SessionEvent {
    public String eventType;
    public String sessionId;
}
