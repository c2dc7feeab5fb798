/* Stand-in for Firebase Performance's app process state (firebase-perf). */
package com.google.firebase.perf.v1;

public enum ApplicationProcessState { FOREGROUND, BACKGROUND }
