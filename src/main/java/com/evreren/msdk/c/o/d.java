package com.evreren.msdk.c.o;

import android.util.Log;

/**
 * Debug log of the SDK.
 */
public final class d {
    private d() {
    }

    public static void a(String message) {
        Log.d("EvreRen", message);
    }
}
