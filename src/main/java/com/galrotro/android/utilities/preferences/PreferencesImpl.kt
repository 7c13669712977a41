/*
 * Keeps the app's settings in one SharedPreferences, with each delegated property reading and
 * writing its own key through a typed preference helper. Structured values are stored as text:
 * city locations as Gson JSON, and enums as serialized names that are matched back on read with a
 * fallback. Notification flags use a key built from each notification type, so the getter and
 * setter must build it the same way. upgradeSortPositionToSortMethod is a one-way migration from a
 * stored sort ordinal to a stored sort name.
 */
package com.galrotro.android.utilities.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import arrow.core.Option
import arrow.core.toOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.notification.SgNotifications
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.preferences.BooleanPref
import com.galrotro.domain.common.preferences.IntPref
import com.galrotro.domain.common.preferences.LocalDatePref
import com.galrotro.domain.common.preferences.LongPref
import com.galrotro.domain.common.preferences.StringPref
import com.galrotro.maps.helper.PricingOption
import java.time.LocalDate

@SuppressLint("ApplySharedPref")
internal class PreferencesImpl(private val prefs: SharedPreferences) : Preferences {

    override var lastVersion: Int by IntPref(prefs, "lastVersion")
    override var launchCount: Int by IntPref(prefs, "launchCount")
    override var launchCountThisVersion: Int by IntPref(prefs, "launchCountThisVersion")

    override val isUsingFixedLocation: Boolean by BooleanPref(prefs, "useFixedLocation")
    override var hasSeenOnboarding: Boolean by BooleanPref(prefs, "hasSeenOnboarding")

    /**
     * These flags have private setters, so outside code can only turn them on through the set*
     * methods below and never back off.
     */
    override var hasSeenConnectServices: Boolean by BooleanPref(prefs, "hasSeenConnectServices")
        private set
    override var hasPassedConnectServices: Boolean by BooleanPref(prefs, "hasPassedConnectServices")
        private set
    override var hasSeenLocationDialog: Boolean by BooleanPref(prefs, "hasSeenLocationDialog")
        private set
    override var hasSeenNotificationDialog: Boolean by BooleanPref(prefs, "hasSeenNotificationDialog")
        private set
    override var lastSeenNotificationDialog: LocalDate? by LocalDatePref(prefs, "lastSeenNotificationDialog")

    override var isCalendarIntegrationEnabled: Boolean by BooleanPref(prefs, "calendarIntegrationEnabled2")
    /**
     * -1L is passed as the default returned while no calendar id has been stored.
     */
    override var userCalendarId: Long by LongPref(prefs, "calendarIntegrationUserCalendarId2", -1L)

    private val showCheckoutSpeedBump: Boolean by BooleanPref(prefs, "showCheckoutSpeedBump", true)

    override var lastStateStoreId: Int by IntPref(prefs, "lastStateStoreId")
    override var successfulLastFetchTimeInSystemMillis: Long by LongPref(prefs, "myTicketsFetchLastSuccessfulTime")

    private var fixedLocationJson: String? by StringPref(prefs, "fixedLocation")

    /**
     * This is only read by upgradeSortPositionToSortMethod. Its default is the ordinal of
     * SORT_BY_DEAL_SCORE, so a missing key migrates to that method.
     */
    private var sortPosition: Int by IntPref(prefs, LAST_SELECTED_SORT_POSITION, ListingSortMethod.SORT_BY_DEAL_SCORE.ordinal)

    private var magicLinkClientTokenString: String? by StringPref(prefs, "magicLinkClientToken")
    private var pricingOptionSerializedName: String? by StringPref(prefs, "pricingAip")
    private var listingSortMethodSerializedName: String? by StringPref(prefs, "listingSortMethod")
    private var locationJson: String? by StringPref(prefs, "geoLocation")
    private var locationSourceSerializedName: String? by StringPref(prefs, "geoLocationSource")

    override fun getCityLocation(): Pair<Option<CityLocation>, LocationSource> {
        // Gson returns null for a null string and for the JSON text "null", which setCityLocation
        // writes for None. toOption turns that null into None.
        val location = Gson().fromJson(locationJson, CityLocation::class.java).toOption()
        // A missing or unrecognised stored name falls back to UNKNOWN rather than failing.
        val locationSource = LocationSource.values().firstOrNull { it.serializedName == locationSourceSerializedName } ?: LocationSource.UNKNOWN
        
        return location to locationSource
    }
    
    override val fixedLocations: List<CityLocation>
        get() {
            return if (fixedLocationJson.isNullOrBlank()) {
                emptyList()
            } else {
                // The anonymous TypeToken subclass keeps the generic element type, which erasure
                // would otherwise lose, so Gson builds CityLocation items.
                val type = object : TypeToken<ArrayList<CityLocation>>() {}.type
                Gson().fromJson<List<CityLocation>>(fixedLocationJson, type)
            }
        }

    override fun getListingSortMethod(): ListingSortMethod = ListingSortMethod.fromSerializedName(listingSortMethodSerializedName)

    override fun getMagicLinkClientToken(): ProtectedString? = magicLinkClientTokenString?.let { ProtectedString(it) }

    /**
     * Only the exact stored text "aip" selects AIP; null or any other text gives BASE.
     */
    override fun getPricingOption(): PricingOption = if (pricingOptionSerializedName == "aip") PricingOption.AIP else PricingOption.BASE

    /**
     * The contains check tells "never chosen" (null) apart from an explicit or defaulted BASE,
     * which getPricingOption alone cannot.
     */
    override fun getPricingOptionIfSetOrNull(): PricingOption? = if (prefs.contains("pricingAip")) getPricingOption() else null

    /**
     * A type whose toString is PUSH would read key "isNotificationEnabled:PUSH". Types never set
     * default to enabled.
     */
    override fun isNotificationEnabled(type: SgNotifications.NotificationType): Boolean = prefs.getBoolean(String.format("isNotificationEnabled:%s", type.toString()), true)

    override fun setCityLocation(cityLocation: Option<CityLocation>, source: LocationSource?) {
        // None becomes null, which Gson writes as "null", so getCityLocation reads it back as
        // None.
        this.locationJson = Gson().toJson(cityLocation.orNull())
        this.locationSourceSerializedName = source?.serializedName
    }

    override fun setHasPassedConnectServices() {
        hasPassedConnectServices = true
    }

    override fun setHasSeenConnectServices() {
        hasSeenConnectServices = true
    }

    override fun setHasSeenLocationDialog() {
        hasSeenLocationDialog = true
    }

    override fun setHasSeenNotificationDialog() {
        hasSeenNotificationDialog = true
    }

    override fun setListingSortMethod(method: ListingSortMethod) {
        this.listingSortMethodSerializedName = method.serializedName
    }

    override fun setMagicLinkClientToken(magicLinkClientToken: ProtectedString?) {
        this.magicLinkClientTokenString = magicLinkClientToken?.value
    }

    override fun setNotificationEnabled(type: SgNotifications.NotificationType, isEnabled: Boolean) {
        // The key format must stay identical to the one in isNotificationEnabled, or saved choices
        // would never be read back.
        prefs.edit().putBoolean(String.format("isNotificationEnabled:%s", type.toString()), isEnabled).apply()
    }

    override fun setPricingOption(pricingOption: PricingOption) {
        this.pricingOptionSerializedName = pricingOption.serializedName
    }

    override fun upgradeSortPositionToSortMethod() {
        // The stored ordinal indexes values() directly, so a position outside the enum's range
        // throws. The new name is written before the old key is removed, so a throw here leaves
        // the old position in place.
        setListingSortMethod(ListingSortMethod.values()[sortPosition])
        prefs.edit().remove(LAST_SELECTED_SORT_POSITION).apply()
    }

    companion object {

        /**
         * Shared by the sortPosition delegate and the removal in upgradeSortPositionToSortMethod,
         * so both act on the same key.
         */
        const val LAST_SELECTED_SORT_POSITION = "lastSelectedSortPosition"
    }
}
