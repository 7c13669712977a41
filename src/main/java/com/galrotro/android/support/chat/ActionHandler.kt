package com.galrotro.android.support.chat

import com.zopim.android.sdk.api.ChatApi

/**
 * Handed to the chat SDK as its push notification handler; called with the chat a push belongs to.
 */
interface ActionHandler {
    fun handle(chatApi: ChatApi)
}
