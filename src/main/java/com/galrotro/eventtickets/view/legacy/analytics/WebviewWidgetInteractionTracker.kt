package com.galrotro.eventtickets.view.legacy.analytics

import com.galrotro.android.contract.Logger
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTicketsUiCategory
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetBridgeMessage
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

/**
 * Builds analytics properties for web view widget interactions.
 *
 * The widget-supplied payload is *never* emitted directly: keys and values are sanitized,
 * bounded by size, capped in count, and merged with widget-derived context (`widget_id`,
 * `version_id`, `event_id`). Supplied properties that collide with widget context are
 * dropped before the context is added on top.
 */
class WebviewWidgetInteractionTracker(
    internal val analytics: ActionTracker,
    internal val logger: Logger,
) {
    /** Experimentation flag, evaluated lazily on first use and cached for the lifetime of
     *  this instance. */
    internal val isEnabled: Boolean by lazy { SgExperimentation.webViewWidgetTrackingEnabled }

    /**
     * Builds the analytics payload for the given widget context and tracked message.
     */
    fun properties(
        data: WidgetData,
        message: WebviewWidgetBridgeMessage.Track,
    ): Map<String, String> {
        val widget = data.widget
        // Size limits, sorting and type filtering all run before the cap. For example, 120 valid
        // entries keep only the first 90 by key order.
        val usableHostProps = message.data
            // Drop oversized keys and any key that collides with a widget-context field —
            // otherwise a widget could override widget_id, version_id, event_id, etc.
            .filterKeys { it.length <= MAX_KEY_LENGTH && it !in RESERVED_KEYS }
            // Sorted by key so the property cap is deterministic.
            .toSortedMap()
            .entries
            .mapNotNull { (key, value) ->
                val serialized = when (value) {
                    is String -> if (value.length > MAX_VALUE_LENGTH) {
                        // Don't cut a surrogate pair in half.
                        val end = if (Character.isHighSurrogate(value[MAX_VALUE_LENGTH - 1])) {
                            // Index 4095 is the last kept char. If it starts a surrogate pair,
                            // stop before it so the result is 4095 chars with no lone half.
                            MAX_VALUE_LENGTH - 1
                        } else {
                            MAX_VALUE_LENGTH
                        }
                        value.substring(0, end)
                    } else {
                        value
                    }
                    is Number, is Boolean -> value.toString()
                    else -> null
                }
                // Values that are not String, Number or Boolean, including nested structures, drop
                // the whole entry.
                serialized?.let { key to it }
            }
            .take(MAX_HOST_PROPERTIES)

        return buildMap<String, String> {
            // Supplied entries go in first so the context puts below win on any shared key.
            putAll(usableHostProps)
            put("widget_id", widget.id)
            put("version_id", widget.version)
            widget.configurationId?.let { put("configuration_id", it.toString()) }
            widget.configurationName?.let { put("configuration_name", it) }
            // Only emitted when it parses as a Long, which also normalizes it, e.g. "0042" becomes
            // "42"; non-numeric ids are omitted.
            data.eventId?.toLongOrNull()?.let { put("event_id", it.toString()) }
            message.uiCategory?.let { raw ->
                val matched = TsmEnumTicketsUiCategory.entries
                    .firstOrNull { it.serializedName == raw }
                // Only known category names are forwarded; an unknown value is logged and left out
                // of the payload.
                if (matched != null) {
                    put("ui_category", matched.serializedName)
                } else {
                    logger.w(
                        "WebviewWidgetInteractionTracker",
                        "Webview widget reported an unknown UI category: widget_id=${widget.id}, ui_category=$raw"
                    )
                }
            }
            // Put last, so schema_version is present in every payload regardless of supplied data.
            put("schema_version", SCHEMA_VERSION)
        }
    }

    companion object {
        /** Version of the property schema. */
        internal const val SCHEMA_VERSION: String = "1.0.0"

        /**
         * The payload can hold at most 90 supplied entries plus the context fields added in
         * properties.
         */
        private const val MAX_HOST_PROPERTIES = 90
        private const val MAX_KEY_LENGTH = 256
        private const val MAX_VALUE_LENGTH = 4096

        @JvmField
        val INTERACTION_NAME_PATTERN = Regex("[a-z0-9_]{1,64}")

        /** Keys controlled by widget context or otherwise reserved. Supplied entries with
         *  these names are dropped before widget context is applied so no widget can
         *  override them. */
        @JvmField
        val RESERVED_KEYS: Set<String> = setOf(
            "widget_id",
            "version_id",
            "configuration_id",
            "configuration_name",
            "event_id",
            "ui_category",
            "schema_version",
            "page",
            "page_view_id",
            "ui_origin",
            "activity_type",
            "item_type",
            "user_id",
            "user_defined_locale",
            "sixpack_client_id",
        )
    }
}
