package com.evreren.msdk.c;

import android.util.Log;

/**
 * SDK state shared by the enforcement screens.
 */
public final class i {
    private static final i INSTANCE = new i();

    /** The app id the SDK was started with; the captcha dialog uses it as its site key. */
    public volatile String appId;
    /** When set, back does not cancel the captcha. */
    public volatile boolean backButtonDisabled;

    private i() {
    }

    public static i m() {
        return INSTANCE;
    }

    public String e() {
        return appId;
    }

    public boolean t() {
        return backButtonDisabled;
    }

    /** Reports an error the SDK caught; it is logged and not rethrown. */
    public void a(Exception exception) {
        Log.e("EvreRen", "SDK error", exception);
    }
}
