package com.galrotro.android.support.chat

import io.reactivex.Observable

/**
 * The initializer drops consecutive equal emissions, so repeating the same user has no effect.
 */
interface ChatUserInfoDelegate {

    /**
     * Defines how to get a particular chat user
     */
    fun chatUserUpdates(): Observable<ChatUser>
}
