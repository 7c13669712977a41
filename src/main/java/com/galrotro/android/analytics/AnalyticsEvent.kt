package com.galrotro.android.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public sealed class AnalyticsEvent {

    /**
     * Defaults to type EVENT and PRODUCT_ONLY_TRACKERS; products gets a new empty list per
     * instance.
     */
    public data class Event(
        val category: String,
        val action: String,
        val type: EventType? = EventType.EVENT,
        val label: String? = null,
        val value: Long? = null,
        val properties: Map<String, Any?>? = null,
        val products: MutableList<AnalyticsProduct> = arrayListOf(),
        val productAction: AnalyticsProductAction? = null,
        val trackerTypes: List<Analytics.TrackerType> = Analytics.PRODUCT_ONLY_TRACKERS,
    ) : AnalyticsEvent()

    /**
     * Private, so callers build screen views through the three-argument constructor below.
     */
    public data class ScreenView private constructor(
        val category: String,
        val action: String?,
        val type: EventType?,
        val label: String?,
        val value: Long?,
        val properties: Map<String, Any?>?,
        val products: List<AnalyticsProduct>,
        val productAction: AnalyticsProductAction?,
        val trackerTypes: List<Analytics.TrackerType>?,
    ) : AnalyticsEvent() {
        /**
         * Fixes type to SCREEN_VIEW and leaves action, value and productAction null.
         */
        constructor(
            category: String,
            label: String?,
            properties: Map<String, Any?>?,
        ) : this(
            category,
            null,
            EventType.SCREEN_VIEW,
            label,
            null,
            properties,
            arrayListOf(),
            null,
            Analytics.PRODUCT_ONLY_TRACKERS,
        )
    }

    /**
     * Quality checks of the app's own data (such as a missing image), logged through
     * Analytics.logQaEvent as an action with its data.
     */
    public sealed class QA : AnalyticsEvent() {
        public abstract val action: String
        public abstract val properties: Map<String, String>

        /**
         * A screen found no image of the kind it shows; otherData carries what identifies the
         * item, such as the performer's tracking data.
         */
        public data class MissingImage(
            val imageType: ImageType,
            val otherData: Map<String, String>,
        ) : QA() {
            override val action: String get() = "Missing Image"
            override val properties: Map<String, String> get() = otherData + ("image_type" to imageType.name)

            public enum class ImageType {
                iPhoneExplore
            }
        }
    }

    /**
     * Event parameter names shared by the trackers.
     */
    public object Param {
        public const val TIMESTAMP: String = "timestamp"
    }

    /**
     * Event.type is nullable, so trackers can also receive no type.
     */
    public enum class EventType {
        SCREEN_VIEW,
        EVENT
    }
}
