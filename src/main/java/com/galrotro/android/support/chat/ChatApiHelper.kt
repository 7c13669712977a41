package com.galrotro.android.support.chat

import com.zopim.android.sdk.api.ChatApi

/**
 * A pushed chat and the message it carries. The message is the chat's mMessage field, read
 * reflectively since the SDK does not expose it; null when the chat has no such field.
 */
data class ChatApiHelper(
    val chatApi: ChatApi,
    val mMessage: String? = runCatching {
        chatApi.javaClass.getDeclaredField("mMessage").apply { isAccessible = true }.get(chatApi) as String?
    }.getOrNull()
)
