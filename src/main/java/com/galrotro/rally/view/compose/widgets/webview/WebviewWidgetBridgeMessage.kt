package com.galrotro.rally.view.compose.widgets.webview

import com.galrotro.domain.common.model.content.GenericContent
import org.json.JSONObject

/**
 * A message from the widget document, as parsed and validated by [WebviewWidgetBridge].
 */
sealed interface WebviewWidgetBridgeMessage {
    /**
     * The document reports the height of its content, in dp.
     */
    data class SetHeight(
        val height: Int,
    ) : WebviewWidgetBridgeMessage

    /**
     * The document asks the host to perform an action.
     */
    data class PerformAction(
        val action: GenericContent.Item.ItemAction.Action,
    ) : WebviewWidgetBridgeMessage

    /**
     * The document reports an interaction to track.
     */
    data class Track(
        val interaction: String,
        val uiCategory: String?,
        val data: Map<String, Any?>,
    ) : WebviewWidgetBridgeMessage

    /**
     * A message that failed validation; the host does nothing with it.
     */
    data class Rejected(
        val reason: Reason,
    ) : WebviewWidgetBridgeMessage {
        enum class Reason {
            MALFORMED_BODY,
            MALFORMED_META,
            UNSUPPORTED_PROTOCOL_VERSION,
            UNSUPPORTED_TYPE,
            UNKNOWN_TYPE,
        }
    }

    companion object {
        /**
         * The rejection for a message whose meta is missing or has a wrong field.
         */
        internal fun malformedMeta(): Rejected = Rejected(Rejected.Reason.MALFORMED_META)

        /**
         * The string under [key]; an absent, null or non-string value reads as null.
         */
        internal fun optionalString(key: String, meta: JSONObject): String? = meta.opt(key) as? String
    }
}
