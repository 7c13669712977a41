// Stand-in for ThreatMetrix TrustDefenderMobile (com.threatmetrix.TrustDefenderMobile), which no registry here serves: only what the app calls.
package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

/** Profiling options; every setter returns this config for chaining. */
public final class Config {
    /**
     * Of these settings, this stub's profiler reads only endNotifier; the others are stored and
     * change nothing, whereas the real SDK applies its configuration while profiling.
     */
    boolean disableInitPackageScan;
    boolean disableAppHashing;
    boolean disableProfilePackageScan;
    boolean disableWebView;
    boolean registerForLocationServices = true;
    Context context;
    EndNotifier endNotifier;

    public Config setDisableInitPackageScan(boolean disable) {
        disableInitPackageScan = disable;
        return this;
    }

    public Config setDisableAppHashing(boolean disable) {
        disableAppHashing = disable;
        return this;
    }

    public Config setDisableProfilePackageScan(boolean disable) {
        disableProfilePackageScan = disable;
        return this;
    }

    public Config setDisableWebView(boolean disable) {
        disableWebView = disable;
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        registerForLocationServices = register;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setEndNotifier(EndNotifier endNotifier) {
        this.endNotifier = endNotifier;
        return this;
    }
}
