/*
 * Kotlin Lambda object used as a one-argument function over ChatUser. Unlike
 * StartChatCheckedUserLambda, it does no null check on its argument.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.support.chat.ChatUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StartChatUserLambda extends Lambda implements Function1 {
    protected StartChatUserLambda() {
        super(0);
    }

    @Override
    public final Object invoke(Object value) {
        // The cast rejects any argument that is not a ChatUser with ClassCastException, while a
        // null argument passes through it.
        ChatUser user = (ChatUser) value;
        // Always throws a NullPointerException.
        throw null;
    }
}
