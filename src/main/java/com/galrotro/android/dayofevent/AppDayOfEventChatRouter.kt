/*
 * Implements ChatRouter by turning a Zopim chat session configuration into a live-chat Intent for
 * the Context passed with each call.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.getLiveChatIntent
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.chat.ChatRouter
import com.galrotro.android.support.chat.ChatUserInfoDelegate
import com.galrotro.android.support.chat.ZendeskChatFactory
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.prechat.EmailTranscript

@StabilityInferred(parameters = 0)
class AppDayOfEventChatRouter(
    private val chatUserInfoDelegate: ChatUserInfoDelegate,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val zendeskChatFactory: ZendeskChatFactory
) : ChatRouter {
    override fun getResumeChatIntent(context: Context): Intent {
        // A new SessionConfig on each call allows file sending and sets EmailTranscript.PROMPT, so
        // the user is asked about an emailed transcript instead of one being sent or skipped
        // automatically.
        val config = ZopimChat.SessionConfig()
            .fileSending(true)
            .emailTranscript(EmailTranscript.PROMPT)

        // The Context comes from the caller rather than a field, so the router keeps no Context of
        // its own between calls.
        return getLiveChatIntent(context, config)
    }
}
