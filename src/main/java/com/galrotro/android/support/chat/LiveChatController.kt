/*
 * Declares a chat controller that also handles cloud messages and manages the chat bar, push
 * notification handling, the active ChatApi, transcripts and ending chats.
 */
package com.galrotro.android.support.chat

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.messaging.CloudMessageHandler
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.zopim.android.sdk.api.ChatApi

interface LiveChatController : CloudMessageHandler {
    /**
     * A BehaviorRelay replays its latest value to each new subscriber.
     */
    fun showChatBar(): BehaviorRelay<ChatFeatureDelegate.ShowChatBar>

    fun hideChatBar()
    fun setIgnorePushNotifications(ignorePushNotifications: Boolean)
    fun clearPushNotifications()
    fun setActiveChat(chatApi: ChatApi)
    fun sendEmailTranscript(emailAddress: String?)
    fun endActiveChat()
}
