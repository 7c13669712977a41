/*
 * Declares how the chat feature tells whether its call-to-action bar should show, and whether for
 * a new message, plus an optional intent to resume chat.
 */
package com.galrotro.android.support.platform

import android.content.Context
import android.content.Intent
import io.reactivex.Observable

public interface ChatFeatureDelegate {
    public fun showChatCallToAction(): Observable<ShowChatBar>
    public fun getResumeChatIntent(context: Context): Intent?

    public sealed class ShowChatBar {
        public class Show(public val isNewMessage: Boolean) : ShowChatBar()
        public object Hide : ShowChatBar()
    }
}
