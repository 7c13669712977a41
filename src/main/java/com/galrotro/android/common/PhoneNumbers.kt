package com.galrotro.android.common

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextWatcher
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Locale

object PhoneNumbers {

    /**
     * Returns the device's phone number, formatted as E.164 (`+<country><number>`) when
     * possible, otherwise `null`.
     *
     * Returns `null` (rather than throwing) when the phone-number API is unavailable -
     * below Android 13, when `FEATURE_TELEPHONY_SUBSCRIPTION` is absent, or when the
     * lookup fails.
     */
    fun devicePhoneNumber(context: Context): String? {
        // Reads the locale string on every request, so a language change applies to the next call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION)
        ) {
            return null
        }

        // Any exception thrown by the lookup, such as a missing permission, yields null instead of
        // propagating.
        val raw = runCatching {
            context.getSystemService(SubscriptionManager::class.java)
                ?.getPhoneNumber(SubscriptionManager.DEFAULT_SUBSCRIPTION_ID)
        }.getOrNull() ?: return null

        // Normalise to E.164, resolving the region from the network country ISO and
        // falling back to the configuration locale, then to the US.
        val deviceCountryIso = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso
            ?.takeIf { it.isNotNullOrEmpty() }
            ?.uppercase(Locale.ROOT)
            ?: LocaleListCompat
                .wrap(context.resources.configuration.locales)
                .get(0)
                ?.country
                ?.takeIf { it.isNotNullOrEmpty() }
            ?: Locale.US.country
        // If formatting fails for the region, the raw value is returned unchanged, so the result
        // is not always E.164. For example, "5551234567" with region "US" becomes "+15551234567".
        return PhoneNumberUtils.formatNumberToE164(raw, deviceCountryIso) ?: raw
    }

    /**
     * The number as the user's region writes it, for example "(555) 123-4567"; unchanged when it
     * cannot be formatted, null for null.
     */
    fun formatPhoneNumberForDisplay(context: Context, phone: String?): String? =
        phone?.let { PhoneNumberUtils.formatNumber(it, countryIso(context)) ?: it }

    /**
     * The number as the API takes it: E.164 when the region can format it, otherwise its digits
     * and a leading plus.
     */
    fun formatPhoneNumberForApi(context: Context, phone: String): String =
        PhoneNumberUtils.formatNumberToE164(phone, countryIso(context)) ?: PhoneNumberUtils.normalizeNumber(phone)

    /**
     * Formats the number in the user's region as it is typed.
     */
    fun getPhoneFormattingTextWatcher(context: Context): TextWatcher =
        PhoneNumberFormattingTextWatcher(countryIso(context))

    private fun countryIso(context: Context): String =
        LocaleListCompat.wrap(context.resources.configuration.locales).get(0)?.country
            ?.takeIf { it.isNotNullOrEmpty() } ?: Locale.US.country
}
