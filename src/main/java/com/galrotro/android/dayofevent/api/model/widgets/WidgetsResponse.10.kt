/*
 * Models a serializable, parcelable response that maps module keys to event data and trigger keys
 * to lists of widgets, and checks it before use. Widgets form a sealed hierarchy chosen by the
 * "widget_type" JSON field. WidgetsResponse.validate() combines the per-module event data checks
 * with each widget's own validate(). Several widget accessors dereference data with !!, so callers
 * need validate() to return true before reading them.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
public data class WidgetsResponse @JvmOverloads constructor(
    val eventDataByModule: Map<String, WidgetModule.EventData?>,
    val eventId: Int,
    val widgetDisplayInfoByTrigger: Map<String, List<Widget>>? = null,
) : Parcelable {
    public fun validate(): Boolean {
        // Null entries count as valid and only non-null data is asked to validate, so {"a": null,
        // "b": failing} still yields false because of "b".
        val eventDataValid = eventDataByModule.all { (_, data) ->
            data?.validate() ?: true
        }

        // Returning here skips all widget checks once any event data fails.
        if (!eventDataValid) {
            return false
        }

        // A null map becomes empty, so all() yields true; a trigger with an empty list also
        // passes.
        val widgetsValid = widgetDisplayInfoByTrigger.orEmpty().all { (_, widgets) ->
            widgets.all { widget -> widget.validate() }
        }

        return widgetsValid
    }

    /**
     * The value of "widget_type" in the JSON is matched against each subclass's SerialName to pick
     * the type to decode.
     */
    @JsonClassDiscriminator("widget_type")
    @Serializable
    public sealed class Widget : Parcelable {

        /**
         * Decides whether a decoded widget may be shown; WidgetsResponse.validate() rejects the
         * whole response if any widget returns false.
         */
        abstract fun validate(): Boolean

        @SerialName("generic_image_card")
        @Parcelize
        @Serializable
        public data class GenericImageCard(
            private val id: String,
            private val version: String,
            private val data: Data,
            private val configurationId: Int?,
            private val configurationName: String?,
        ) : Widget() {

            val background get() = data.background
            val buttons get() = data.buttons

            /**
             * Folds the five fields with the multiplier 31, and a null field contributes 0.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + version.hashCode()
                result = 31 * result + data.hashCode()
                result = 31 * result + (configurationId?.hashCode() ?: 0)
                result = 31 * result + (configurationName?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "GenericImageCard(id=$id, version=$version, data=$data, configurationId=$configurationId, configurationName=$configurationName)"
            }

            override fun validate(): Boolean {
                // Requires a background and a buttons list that passes hasNoAccidentalNulls().
                return data != null &&
                    data.background != null &&
                    data.buttons.hasNoAccidentalNulls()
            }
        }

        @SerialName("location_card")
        @Parcelize
        @Serializable
        public class LocationCard(
            private val id: String,
            private val version: String,
            private val data: Data?,
            private val configurationId: Int? = null,
            private val configurationName: String? = null,
        ) : Widget() {

            /**
             * These getters throw NullPointerException when data is null; only parkingInfo returns
             * null in that case.
             */
            val moduleId get() = data!!.moduleId

            val parkingInfo: LocationCardModuleData.ParkingInfo? get() = data?.parkingInfo
            val formattedAddress get() = data!!.formattedAddress
            val formattedEventDate get() = data!!.formattedEventDate
            val name get() = data!!.name
            val permalink get() = data!!.permalink
            val worldPosition get() = data!!.worldPosition
            val localEventSeconds get() = data!!.localEventSeconds
            val utcOffsetSeconds get() = data!!.utcOffsetSeconds
            val formattedEventTime get() = data!!.formattedEventTime
            val imageUrl get() = data!!.imageUrl

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + version.hashCode()
                // data is nullable here, and Kotlin's Any?.hashCode() gives 0 for null.
                result = 31 * result + data.hashCode()
                result = 31 * result + (configurationId?.hashCode() ?: 0)
                result = 31 * result + (configurationName?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "LocationCard(id=$id, version=$version, data=$data, configurationId=$configurationId, configurationName=$configurationName)"
            }

            override fun validate(): Boolean {
                // validData is null when data is null, so the == true test rejects both a missing
                // and a failing data. That check also lets data.moduleId be read without !!. Valid
                // data with a moduleId of -1 is still rejected.
                val validData = data?.validate()

                val valid = validData == true &&
                    data.moduleId != -1L

                return valid
            }
        }

        @SerialName("key_action_card")
        @Parcelize
        @Serializable
        public data class KeyActionCard(
            private val id: String,
            private val version: String,
            private val data: Data?,
            private val configurationId: Int? = null,
            private val configurationName: String? = null,
        ) : Widget() {
            /**
             * Throws when data is null; validate() checks for null first, before calling either
             * function.
             */
            fun background() = data!!.background
            fun buttons(): List<Button> = data!!.buttons

            override fun validate(): Boolean {
                if (data == null) return false
                val background = background()
                return background != null &&
                    background.validate() &&
                    buttons().hasNoAccidentalNulls()
            }

        }

        @GalroTroInternalApi
        public data object Unknown : Widget() {
            /**
             * Always false, so a response holding an Unknown widget under any trigger fails
             * WidgetsResponse.validate().
             */
            override fun validate(): Boolean {
                return false
            }
        }
    }
}
