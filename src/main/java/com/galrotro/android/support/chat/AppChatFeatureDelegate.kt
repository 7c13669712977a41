/*
 * Implements ChatFeatureDelegate by forwarding each call: the resume-chat intent comes from the
 * ChatRouter and the chat call-to-action stream comes from the LiveChatController.
 */
package com.galrotro.android.support.chat

import android.content.Context
import android.content.Intent
import com.galrotro.android.support.ZendeskConfig
import com.galrotro.android.support.platform.ChatFeatureDelegate
import io.reactivex.Observable

internal class AppChatFeatureDelegate(
    private val liveChatController: LiveChatController,
    config: ZendeskConfig,
    private val chatRouter: ChatRouter
) : ChatFeatureDelegate {

    override fun getResumeChatIntent(context: Context): Intent? {
        return chatRouter.getResumeChatIntent(context)
    }

    /**
     * Hands out the controller's BehaviorRelay typed as an Observable, so subscribers get its
     * latest value.
     */
    override fun showChatCallToAction(): Observable<ChatFeatureDelegate.ShowChatBar> {
        return liveChatController.showChatBar()
    }
}
