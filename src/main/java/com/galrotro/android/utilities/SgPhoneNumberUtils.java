/*
 * Provides phone number helpers. `getUserPhoneNumber` looks for a number in order of preference:
 * first the user's verified phones, then the user's own phone field, then the device's line
 * number. `FORMAT_NUMBER` formats numbers for display.
 */
package com.galrotro.android.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galrotro.api.model.AuthUser;

import java.util.Locale;

import rx.functions.Func1;

public final class SgPhoneNumberUtils {

    /**
     * Formats using US conventions; a null or empty input is returned unchanged.
     */
    public static final Func1<String, String> FORMAT_NUMBER = phoneNumber -> !TextUtils.isEmpty(phoneNumber) ? PhoneNumberUtils.formatNumber(
            phoneNumber, Locale.US.getCountry()) : phoneNumber;

    @Nullable
    public static String getUserPhoneNumber(@NonNull final Context ctx, @Nullable final AuthUser user) {
        String phone = null;

        if (user != null && user.verifiedContactMethods != null && user.verifiedContactMethods.verifiedPhones != null && !user
                .verifiedContactMethods.verifiedPhones.isEmpty()) {
            // Only the first verified phone is used.
            phone = user.verifiedContactMethods.verifiedPhones.get(0);
        }

        if (TextUtils.isEmpty(phone) && user != null && !TextUtils.isEmpty(user.phoneNumber)) {
            phone = user.phoneNumber;
        }

        // The device line number is read only if no number was found and READ_PHONE_STATE is
        // granted.
        if (TextUtils.isEmpty(phone) && ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            phone = tm.getLine1Number();
        }

        // The result is stripped of separators and may be null when every source came up empty.
        return PhoneNumberUtils.stripSeparators(phone);
    }

    private SgPhoneNumberUtils() {
        throw new AssertionError("No instances");
    }
}
