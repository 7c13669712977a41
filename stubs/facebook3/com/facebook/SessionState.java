// Stand-in for the Facebook SDK 3.x (com.facebook), which no registry here serves: only what the app calls.
package com.facebook;

/** The life cycle of a {@link Session}. */
public enum SessionState {
    CREATED,
    OPENING,
    OPENED,
    CLOSED_LOGIN_FAILED,
    CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
