package com.fenbenor.android.beacon;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id used when the advertising id cannot be: the Android ID, or else a random UUID kept for
 * this installation.
 */
public final class VendorIdProvider {
    private VendorIdProvider() {
    }

    public static String getVendorId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("rxbeacon", Context.MODE_PRIVATE);
        String id = prefs.getString("vendor_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("vendor_id", id).apply();
        }
        return id;
    }
}
