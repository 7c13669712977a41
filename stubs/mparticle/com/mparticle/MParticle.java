// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

import android.content.Context;
import android.location.Location;
import android.webkit.WebView;

import com.mparticle.identity.IdentityApi;

/**
 * Offline stand-in: events are counted and dropped, no kit is ever active, and identity calls fail as
 * if the device had no network.
 */
public class MParticle {
    private static volatile MParticle instance;

    private final IdentityApi identityApi = new IdentityApi();
    private Location location;
    private String pushInstanceId;
    private String pushSenderId;
    private int droppedEventCount;

    protected MParticle() {
    }

    /** Creates the shared instance once; later calls keep the first one. */
    public static void start(Context context) {
        if (instance == null) {
            synchronized (MParticle.class) {
                if (instance == null) {
                    instance = new MParticle();
                }
            }
        }
    }

    /**
     * Creates the shared instance once, like {@link #start(Context)}. No kit is bundled and the stand-in is
     * offline, so the attribution listener hears at once that no attribution can be had.
     */
    public static void start(MParticleOptions options) {
        start(options.context);
        if (options.attributionListener != null) {
            options.attributionListener.onError(new AttributionError(0, "No attribution kit is active (offline)"));
        }
    }

    /** Null until {@link #start(Context)} has run. */
    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identityApi;
    }

    /** No kit is bundled with the stand-in, so every kit id is inactive. */
    public boolean isKitActive(int kitId) {
        return false;
    }

    /** No kit is bundled with the stand-in, so there is no kit instance for any id. */
    public Object getKitInstance(int kitId) {
        return null;
    }

    /** The event is not sent anywhere. */
    public synchronized void logEvent(MPEvent event) {
        droppedEventCount++;
    }

    public synchronized void logPushRegistration(String instanceId, String senderId) {
        pushInstanceId = instanceId;
        pushSenderId = senderId;
    }

    public synchronized void setLocation(Location location) {
        this.location = location;
    }

    /** Nothing is queued for upload, so this returns at once. */
    public void upload() {
    }

    /** No JavaScript bridge is installed into the page. */
    public void registerWebView(WebView webView) {
    }

    public enum EventType {
        Other
    }
}
