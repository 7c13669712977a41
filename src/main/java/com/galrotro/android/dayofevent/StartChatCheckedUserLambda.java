/*
 * Kotlin Lambda object used as a one-argument function over ChatUser. Its invoke casts the
 * argument and then checks it for null before the body ends.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.support.chat.ChatUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartChatCheckedUserLambda extends Lambda implements Function1 {
    protected StartChatCheckedUserLambda() {
        super(0);
    }

    @Override
    public final Object invoke(Object value) {
        // The cast runs first, so an argument of another type fails with ClassCastException. A
        // null argument passes the cast and is then rejected, with "it" named as the parameter.
        Intrinsics.checkNotNullParameter((ChatUser) value, "it");
        // Always throws a NullPointerException.
        throw null;
    }
}
