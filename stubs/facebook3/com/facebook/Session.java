// Stand-in for the Facebook SDK 3.x (com.facebook), which no registry here serves: only what the app calls.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Facebook login session, signed out for good: opening one never succeeds. An open attempt moves
 * the session to {@link SessionState#OPENING} and then, on the main thread,
 * {@link SessionState#CLOSED_LOGIN_FAILED}, telling its callbacks with a FacebookException.
 */
public class Session {
    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<>();
    private SessionState state = SessionState.CREATED;

    /** Told of each state change of a session. */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /** What to ask for when opening a session. */
    public static class OpenRequest {
        private final Fragment fragment;
        private List<String> permissions = new ArrayList<>();
        private StatusCallback callback;

        public OpenRequest(Fragment fragment) {
            this.fragment = fragment;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public Session(Context context) {
    }

    /** The session set active by a UiLifecycleHelper or openActiveSession, or null. */
    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * Makes a new session active and tries to open it, which fails (see the class comment).
     *
     * @return null, as no session opens
     */
    public static Session openActiveSession(Activity activity, Fragment fragment, boolean allowLoginUI,
            StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.openForRead(new OpenRequest(fragment).setCallback(callback));
        return null;
    }

    /** @return null: no token is ever cached */
    public static Session openActiveSessionFromCache(Context context) {
        return null;
    }

    public final SessionState getState() {
        synchronized (callbacks) {
            return state;
        }
    }

    public final boolean isOpened() {
        return getState().isOpened();
    }

    public final boolean isClosed() {
        return getState().isClosed();
    }

    /** @return null: a session never holds a token */
    public final String getAccessToken() {
        return null;
    }

    /** Tries to open this session for reading; it fails as described in the class comment. */
    public final void openForRead(OpenRequest openRequest) {
        if (openRequest != null && openRequest.callback != null) {
            addCallback(openRequest.callback);
        }
        synchronized (callbacks) {
            if (state != SessionState.CREATED) {
                return;
            }
            state = SessionState.OPENING;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                changeState(SessionState.CLOSED_LOGIN_FAILED,
                        new FacebookException("Facebook login is unavailable: the app is offline"));
            }
        });
    }

    final void addCallback(StatusCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    final void removeCallback(StatusCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    private void changeState(SessionState newState, Exception exception) {
        List<StatusCallback> toNotify;
        synchronized (callbacks) {
            state = newState;
            toNotify = new ArrayList<>(callbacks);
        }
        for (StatusCallback callback : toNotify) {
            callback.call(this, newState, exception);
        }
    }
}
