// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Offline stand-in: the identity set by the app is kept in memory, nothing is sent, the inbox stays
 * empty and links are never resolved.
 */
public final class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();

    /** The identity fields are public so the app can read them directly. */
    public volatile String _userId;
    public volatile String _email;
    public volatile String _authToken;

    private final IterableAuthManager authManager = new IterableAuthManager();
    private final IterableInAppManager inAppManager = new IterableInAppManager();
    private volatile IterableConfig config;
    private volatile String apiKey;
    private int startedActivities;
    private boolean lifecycleRegistered;

    private IterableApi() {
    }

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    /** Keeps the key and configuration, and starts tracking whether an activity is started. */
    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.apiKey = apiKey;
        INSTANCE.config = config;
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            INSTANCE.registerLifecycle((Application) appContext);
        }
    }

    private synchronized void registerLifecycle(Application application) {
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (IterableApi.this) {
                    startedActivities++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (IterableApi.this) {
                    if (startedActivities > 0) {
                        startedActivities--;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True while at least one activity is started; false before {@link #initialize}. */
    public synchronized boolean isInForeground() {
        return startedActivities > 0;
    }

    /** Replaces the identity; the email and token of the previous identity are dropped. */
    public synchronized void setUserId(String userId) {
        _userId = userId;
        _email = null;
        _authToken = null;
    }

    public IterableAuthManager getAuthManager() {
        return authManager;
    }

    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }

    /** The link cannot be resolved offline, so the handler gets null at once on the calling thread. */
    public void getAndTrackDeepLink(String uri, IterableHelper.IterableActionHandler onCallback) {
        onCallback.execute(null);
    }
}
