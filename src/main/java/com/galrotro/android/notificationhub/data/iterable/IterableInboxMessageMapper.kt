package com.galrotro.android.notificationhub.data.iterable

import com.galrotro.android.notificationhub.core.model.HubMessageType
import org.json.JSONObject

// Iterable message type ids mapped to hub message types.
internal val hubMessageTypesById: Map<Long, HubMessageType> = mapOf(
    193169L to HubMessageType.DISCOUNT,
    5170L to HubMessageType.MARKETING,
    193168L to HubMessageType.TRANSACTIONAL,
) + mapOf(
    193153L to HubMessageType.DISCOUNT,
    193005L to HubMessageType.MARKETING,
    193152L to HubMessageType.TRANSACTIONAL,
)

/**
 * Accepts numbers or numeric strings; " 42 " gives 42, a decimal 3.9 truncates to 3, but the
 * string "3.9" gives null.
 */
internal fun optionalLong(key: String, json: JSONObject): Long? {
    return when (val value = json.opt(key)) {
        is Number -> value.toLong()
        is String -> value.trim().toLongOrNull()
        else -> null
    }
}

/**
 * Non-string, missing or blank values all give null.
 */
internal fun optionalString(key: String, json: JSONObject): String? {
    return (json.opt(key) as? String)?.takeIf { it.isNotBlank() }
}
