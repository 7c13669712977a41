// Stand-in for the Facebook SDK 3.x (com.facebook), which no registry here serves: only what the app calls.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

/** A Graph API request. Nothing is sent: every request completes as failed, being offline. */
public class Request {
    private final GraphUserCallback callback;

    /** Receives the user of a "me" request (null on failure) and the response. */
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Request(GraphUserCallback callback) {
        this.callback = callback;
    }

    /** A request for the session's own user. */
    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback);
    }

    /** Completes the request on the main thread with no user and an offline error. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(null, new Response(new FacebookRequestError(
                            FacebookRequestError.INVALID_ERROR_CODE, "OfflineError",
                            "Facebook requests are unavailable: the app is offline")));
                }
            }
        });
    }
}
