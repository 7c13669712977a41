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
