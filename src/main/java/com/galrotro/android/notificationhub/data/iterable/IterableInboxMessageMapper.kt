package com.galrotro.android.notificationhub.data.iterable

import com.galrotro.android.notificationhub.core.model.HubMessage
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

/**
 * The subtitle is the body and the icon the image; the remaining fields come from the custom
 * payload under their own names, and the type from the payload's message type id.
 */
internal fun IterableInboxMessage.toHubMessage(): HubMessage {
    val payload = customPayload
    val messageTypeId = payload?.let { optionalLong("messageTypeId", it) }
    return HubMessage(
        id = messageId,
        title = title,
        body = subtitle,
        imageUrl = icon,
        createdAtMillis = createdAtMillis,
        isRead = isRead,
        deepLink = payload?.let { optionalString("deepLink", it) },
        type = messageTypeId?.let { hubMessageTypesById[it] },
        messageTypeId = messageTypeId,
        promoCode = payload?.let { optionalString("promoCode", it) },
        campaignId = campaignId,
        campaignCategory = payload?.let { optionalString("campaignCategory", it) },
        campaignType = payload?.let { optionalString("campaignType", it) },
        campaignName = payload?.let { optionalString("campaignName", it) },
    )
}
