package com.galrotro.android.support.chat

import com.zopim.android.sdk.api.ChatApi

/**
 * A pushed chat and the message it carries; null when the chat has no message.
 */
data class ChatApiHelper(
    val chatApi: ChatApi,
    val mMessage: String? = chatApi.message
)
