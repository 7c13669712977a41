/*
 * Receives JSON message strings from script in the widget document, turns each one into a
 * WebviewWidgetBridgeMessage, and hands the result to onMessage on the main thread. postMessage
 * parses on the calling thread and then posts the finished value through a main-looper Handler.
 * parse first checks the envelope (a JSON object, a non-empty type, protocol version 1), then
 * branches on type and checks that branch's meta fields. Bad input is turned into a Rejected or
 * malformed-meta value and delivered like any other message. Only a JSONException from building
 * the envelope is caught.
 */
package com.galrotro.rally.view.compose.widgets.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.galrotro.domain.common.model.content.GenericContent
import org.json.JSONException
import org.json.JSONObject

/**
 * The object injected into the widget document.
 *
 * Every envelope is `{ "type": <string>, "version": 1, "meta": { ... } }`. Every field is
 * validated here and a failure is returned as a value rather than thrown.
 */
internal class WebviewWidgetBridge(
    private val onMessage: (WebviewWidgetBridgeMessage) -> Unit,
) {
    /**
     * A Handler on the main looper runs posted Runnables in the order they were posted, so
     * messages reach onMessage in the order postMessage queued them.
     */
    private val postToMain: (Runnable) -> Unit = Handler(Looper.getMainLooper())::post

    /**
     * Invoked off the main thread; the parsed message is handed to the main thread.
     */
    @JavascriptInterface
    fun postMessage(body: String) {
        // Parsing runs on the calling thread, so only the finished message value crosses to the
        // main thread.
        val message = parse(body)
        // Rejected and malformed results are delivered too, so onMessage must handle every
        // variant.
        postToMain(Runnable { onMessage(message) })
    }

    private fun parse(body: String): WebviewWidgetBridgeMessage {
        // A body that is not a JSON object, such as "abc" or "[1]", makes the constructor throw
        // JSONException, and it becomes MALFORMED_BODY.
        val envelope = try {
            JSONObject(body)
        } catch (e: JSONException) {
            return WebviewWidgetBridgeMessage.Rejected(WebviewWidgetBridgeMessage.Rejected.Reason.MALFORMED_BODY)
        }

        // A missing type gives an empty string from optString and is rejected before the version
        // is checked.
        val type = envelope.optString("type")
        if (type.isEmpty()) {
            return WebviewWidgetBridgeMessage.Rejected(WebviewWidgetBridgeMessage.Rejected.Reason.MALFORMED_BODY)
        }
        // A missing or non-numeric version falls back to -1, so only a version that reads as 1
        // passes.
        if (envelope.optInt("version", -1) != 1) {
            return WebviewWidgetBridgeMessage.Rejected(WebviewWidgetBridgeMessage.Rejected.Reason.UNSUPPORTED_PROTOCOL_VERSION)
        }

        // meta is null when the key is absent or is not an object, and each branch that needs
        // fields rejects that case.
        val meta = envelope.optJSONObject("meta")

        return when (type) {
            "set_height" -> {
                // NaN passes neither bound check, so it is rejected explicitly.
                val height = (meta?.opt("height") as? Number)?.toDouble()
                // Only JSON numbers pass, so a string "320" is rejected; 320.7 passes, while -1
                // and 10001 fail the range check.
                if (height == null || !height.isFinite() || height < 0.0 || height > MAX_REPORTED_HEIGHT_DP) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    // toInt truncates, so a reported 320.7 becomes 320.
                    WebviewWidgetBridgeMessage.SetHeight(height = height.toInt())
                }
            }

            "webview", "internal_webview" -> {
                // url is required here; text, target and the redirect flag are optional, and the
                // flag defaults to false.
                val url = meta?.let { WebviewWidgetBridgeMessage.optionalString("url", it) }
                if (meta == null || url == null) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    WebviewWidgetBridgeMessage.PerformAction(
                        action = GenericContent.Item.ItemAction.Action.WebView(
                            text = WebviewWidgetBridgeMessage.optionalString("text", meta),
                            meta = GenericContent.Item.ItemAction.Action.Meta.WebviewMeta(
                                color = null,
                                url = url,
                                _useAuthenticatedRedirect = meta.optBoolean("use_authenticated_redirect", false),
                                _target = WebviewWidgetBridgeMessage.optionalString("target", meta),
                            ),
                        ),
                    )
                }
            }

            "link" -> {
                // This branch needs the same url as the webview branch but builds a Link with
                // ActionMeta, which has no target.
                val url = meta?.let { WebviewWidgetBridgeMessage.optionalString("url", it) }
                if (meta == null || url == null) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    WebviewWidgetBridgeMessage.PerformAction(
                        action = GenericContent.Item.ItemAction.Action.Link(
                            text = WebviewWidgetBridgeMessage.optionalString("text", meta),
                            meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                                color = null,
                                url = url,
                                useAuthenticatedRedirect = meta.optBoolean("use_authenticated_redirect", false),
                            ),
                        ),
                    )
                }
            }

            "route" -> {
                // A route needs both path and url, and a missing one rejects the whole message.
                val path = meta?.let { WebviewWidgetBridgeMessage.optionalString("path", it) }
                val url = meta?.let { WebviewWidgetBridgeMessage.optionalString("url", it) }
                if (meta == null || path == null || url == null) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    WebviewWidgetBridgeMessage.PerformAction(
                        action = GenericContent.Item.ItemAction.Action.Route(
                            text = WebviewWidgetBridgeMessage.optionalString("text", meta),
                            meta = GenericContent.Item.ItemAction.Action.Meta.RouteMeta(
                                color = null,
                                url = url,
                                path = path,
                            ),
                        ),
                    )
                }
            }

            "share" -> {
                // `text` is the one required share field.
                val text = meta?.let { WebviewWidgetBridgeMessage.optionalString("text", it) }
                if (meta == null || text == null) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    // When message is absent it is built from text and url joined by a space: text
                    // "Hi" with url "u" gives "Hi u", and with no url it gives just "Hi".
                    val url = WebviewWidgetBridgeMessage.optionalString("url", meta)
                    WebviewWidgetBridgeMessage.PerformAction(
                        action = GenericContent.Item.ItemAction.Action.Share(
                            text = null,
                            meta = GenericContent.Item.ItemAction.Action.Meta.ShareMeta(
                                color = null,
                                url = url,
                                text = text,
                                message = WebviewWidgetBridgeMessage.optionalString("message", meta)
                                    ?: listOfNotNull(text, url).joinToString(separator = " "),
                            ),
                        ),
                    )
                }
            }

            "track" -> {
                // The interaction is trimmed before the check, so a whitespace-only value is
                // rejected and the trimmed form is sent.
                val interaction = meta?.let { WebviewWidgetBridgeMessage.optionalString("interaction", it) }?.trim()
                if (meta == null || interaction.isNullOrEmpty()) {
                    WebviewWidgetBridgeMessage.malformedMeta()
                } else {
                    // An absent data key gives an empty map, while data holding nested objects or
                    // arrays rejects the whole message.
                    val data = meta.optScalarMap("data")
                    if (data == null) {
                        WebviewWidgetBridgeMessage.malformedMeta()
                    } else {
                        WebviewWidgetBridgeMessage.Track(
                            interaction = interaction,
                            uiCategory = WebviewWidgetBridgeMessage.optionalString("ui_category", meta),
                            data = data,
                        )
                    }
                }
            }

            // Recognized, but not supported.
            "details" -> WebviewWidgetBridgeMessage.Rejected(WebviewWidgetBridgeMessage.Rejected.Reason.UNSUPPORTED_TYPE)

            else -> WebviewWidgetBridgeMessage.Rejected(WebviewWidgetBridgeMessage.Rejected.Reason.UNKNOWN_TYPE)
        }
    }

    /**
     * An absent or null value yields an empty map; anything but an object of string, number,
     * boolean or null values yields null.
     */
    private fun JSONObject.optScalarMap(key: String): Map<String, Any?>? {
        // opt returns null for an absent key and JSONObject.NULL for an explicit JSON null, and
        // both yield an empty map.
        val value = opt(key)
        if (value == null || value == JSONObject.NULL) {
            return emptyMap()
        }
        if (value !is JSONObject) {
            return null
        }
        // LinkedHashMap keeps entries in the order keys() returns them.
        val result = LinkedHashMap<String, Any?>()
        for (name in value.keys()) {
            val entry = value.opt(name)
            // Explicit JSON nulls are stored as Kotlin null, and the first nested object or array
            // makes the whole result null.
            when {
                entry == JSONObject.NULL -> result[name] = null
                entry is String || entry is Number || entry is Boolean -> result[name] = entry
                else -> return null
            }
        }
        return result
    }

    /**
     * MAX_REPORTED_HEIGHT_DP caps the height accepted from set_height messages.
     */
    private companion object {
        // Largest height, in dp, a widget may report.
        const val MAX_REPORTED_HEIGHT_DP = 10_000.0
    }
}
