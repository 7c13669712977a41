/*
 * Keeps the app's settings and flags in one SharedPreferences, with each setting a property
 * delegated to a typed pref wrapper that holds its key and default. The class implements several
 * interfaces, so code in other modules can reach the same store through a narrower view. The
 * pricing option and the client token are kept as strings in backing properties and converted in
 * custom accessors. Notification toggles are read straight from prefs under a key built from the
 * notification type.
 */
package com.galrotro.android.utilities.preferences

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import android.content.SharedPreferences
import com.galrotro.android.location.controller.LocationPreferences
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.state.StateStoredIdPersistence
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.preferences.BooleanPref
import com.galrotro.domain.common.preferences.IntPref
import com.galrotro.domain.common.preferences.LocalDatePref
import com.galrotro.domain.common.preferences.LongPref
import com.galrotro.domain.common.preferences.StringPref
import com.galrotro.permissions.data.NotificationPermissionPromptPersistence
import java.time.LocalDate

/**
 * The dirty shared prefs.
 */
class AppPreferences(val prefs: SharedPreferences) :
    Preferences, LocationPreferences, StateStoredIdPersistence, NotificationPermissionPromptPersistence,
    DayOfEventRepositoryPreferences {
    /**
     * @return whether the user has seen onboarding
     */
    var hasSeenOnboarding: Boolean by BooleanPref(prefs, "hasSeenOnboarding", false)

    /**
     * Both terms-and-conditions flags read false until stored.
     */
    var shouldShowTermsAndConditionsPrompt: Boolean by BooleanPref(prefs, "shouldShowTermsAndConditionsPrompt", false)
    var hasSeenTermsAndConditionsPrompt: Boolean by BooleanPref(prefs, "hasSeenTermsAndConditionsPrompt", false)

    /**
     * Null until stored; only this class can assign it.
     */
    var fixedLocationJson by StringPref(prefs, "fixedLocation", null)
        private set
    /**
     * The stored key differs from the property name, so renaming the key would orphan values
     * already saved.
     */
    var isUsingFixedLocation by BooleanPref(prefs, "useFixedLocation", false)
        private set
    /**
     * The default is an ordinal, so reordering ListingSortMethod entries changes what an unset
     * position means.
     */
    var sortPosition: Int by IntPref(prefs, LAST_SELECTED_SORT_POSITION, ListingSortMethod.SORT_BY_DEAL_SCORE.ordinal)

    /**
     * Backing text for pricingOption, stored under a key that differs from the property name.
     */
    var pricingOptionSerializedName by StringPref(prefs, "pricingAipSelection", null)

    // serialized name
    var listingSortMethodSerializedName by StringPref(prefs, "listingSortMethod", null)

    /**
     * Only setHasSeenNotificationDialog writes this, and it only ever sets true.
     */
    override var hasSeenNotificationDialog: Boolean by BooleanPref(prefs, "hasSeenNotificationDialog", false)
        private set

    override fun setHasSeenNotificationDialog() {
        hasSeenNotificationDialog = true
    }

    override var lastSeenNotificationDialog: LocalDate? by LocalDatePref(prefs, "lastSeenNotificationDialog")

    /**
     * Reads 0 until a version is stored.
     */
    override var lastVersion: Int by IntPref(prefs, "lastVersion", 0)
        private set
    override var launchCount: Int by IntPref(prefs, "launchCount", 0)

    override var lastUsedSessionId: Int by IntPref(prefs, "lastUsedSessionId", 0)
        private set

    /**
     * Raw token text behind magicLinkClientToken.
     */
    private var magicLinkClientTokenString by StringPref(prefs, "magicLinkClientToken", null)

    /** Stored as its text; a token never stored reads as null. */
    override var magicLinkClientToken: ProtectedString?
        get() = magicLinkClientTokenString?.let { ProtectedString(it) }
        set(value) {
            // A null token is written through as null.
            magicLinkClientTokenString = value?.value
        }

    var launchCountThisVersion: Int by IntPref(prefs, "launchCountThisVersion", 0)
        private set
    /**
     * The stored key says "Dialog" while the property says "Prompt"; the key is what must stay.
     */
    var hasSeenLocationPrompt: Boolean by BooleanPref(prefs, "hasSeenLocationDialog", false)
        private set

    /**
     * Stored under "geoLocation", not the property name.
     */
    override var locationJson: String?
        by StringPref(prefs, "geoLocation", null)

    // serialized name
    override var locationSourceSerializedName: String?
        by StringPref(prefs, "geoLocationSource", null)

    /**
     * Both keys end in "2"; values live under those exact strings. userCalendarId reads -1 until
     * an id is stored.
     */
    var isCalendarIntegrationEnabled: Boolean by BooleanPref(prefs, "calendarIntegrationEnabled2", false)
    var userCalendarId: Long by LongPref(prefs, "calendarIntegrationUserCalendarId2", -1L)

    // view state preferences
    var hasSeenConnectServices: Boolean by BooleanPref(prefs, "hasSeenConnectServices", false)
    var hasPassedConnectServices: Boolean by BooleanPref(prefs, "hasPassedConnectServices", false)
    var hasExplicitlyOptedInOrOutOfListeningSuggestions: Boolean by BooleanPref(prefs, "hasExplicitlyOptedInOrOutOfListeningSuggestions", false)
    var listeningSuggestionsEnabled: Boolean by BooleanPref(prefs, "listeningSuggestionsEnabled", false)

    /**
     * Unlike the other flags, this one defaults to true.
     */
    var showCheckoutSpeedBump: Boolean by BooleanPref(prefs, "showCheckoutSpeedBump", true)

    override var lastStateStoreId: Int by IntPref(prefs, "lastStateStoreId", 0)

    /**
     * Reads 0 until a fetch time is stored; the key names tickets, not the property.
     */
    var successfulLastFetchTimeInSystemMillis: Long by LongPref(prefs, "myTicketsFetchLastSuccessfulTime", 0L)

    /**
     * Null when nothing is stored; assigning null stores null. Conversion uses the option's
     * serialized name in both directions.
     */
    var pricingOption: PricingOption?
        get() = pricingOptionSerializedName?.let {
            PricingOption.fromSerializedName(it)
        }
        set(value) {
            pricingOptionSerializedName = value?.serializedName
        }

    override fun isNotificationEnabled(notificationType: SgNotifications.NotificationType): Boolean {
        // The key embeds notificationType.toString(), so changing that text makes earlier stored
        // choices unreachable.
        val key = String.format("isNotificationEnabled:%s", notificationType.toString())
        return prefs.getBoolean(key, true)
    }

    /**
     * Public so other code can read or write the sort position under the same key.
     */
    companion object {
        /**
         * Key used to store the last selected sort position
         */
        const val LAST_SELECTED_SORT_POSITION = "lastSelectedSortPosition"
    }
}
