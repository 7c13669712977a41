/*
 * Two upgrade callbacks over AppPreferences, chosen by classId, that ignore both Int arguments.
 * Case 0 moves the saved sort choice from a position to a serialized name. Any other case replays
 * a saved fixed location into the location controller.
 */
package com.galrotro.android

import arrow.core.toOption
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlin.Unit
import kotlinx.serialization.builtins.ListSerializer

public class GalroTroApplicationLambda8(private val component: MainComponent, private val classId: Byte) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        when (classId) {
            0.toByte() -> {
                val preferences = component.preferences as AppPreferences
                val entries = ListingSortMethod.entries
                // sortPosition indexes ListingSortMethod in declaration order, so it must lie in 0
                // until entries.size; position 0 picks the first declared method.
                val method = entries[preferences.sortPosition]
                val listingSortMethodSerializedName = method.serializedName
                preferences.listingSortMethodSerializedName = listingSortMethodSerializedName
                // The old position key is removed only after the new name is stored.
                preferences.prefs.edit().remove(AppPreferences.LAST_SELECTED_SORT_POSITION).apply()
            }
            else -> {
                val preferences = component.preferences as AppPreferences
                if (preferences.isUsingFixedLocation) {
                    val nullable = preferences.fixedLocationJson
                    // A null or blank string counts as absent and yields an empty list, so no
                    // location is set.
                    val json = if (!nullable.isNotNullOrBlank()) {
                        null
                    }
                    else {
                        nullable
                    }
                    val list: List<CityLocation> = if (json == null) {
                        emptyList()
                    }
                    else {
                        // Malformed JSON makes decodeFromString throw, which ends the callback
                        // with the location unchanged.
                        GalroTroJson.serializer.decodeFromString(ListSerializer(CityLocation.serializer()), json)
                    }
                    // Only the first decoded city is applied, marked as user input; for example, a
                    // list of three cities sets the first one.
                    if (list.isNotNullOrEmpty()) {
                        (component.locationController as NoGeocoderLocationControllerImpl).setLocation(list[0].toOption(), LocationSource.USER_INPUT)
                    }
                }
            }
        }
    }

}
