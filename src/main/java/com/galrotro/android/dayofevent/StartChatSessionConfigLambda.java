/*
 * Kotlin Lambda object used as a one-argument function over ZopimChat.SessionConfig. It hands the
 * config to getLiveChatIntent with no Context.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.IntentFactoryKt;
import com.zopim.android.sdk.api.ZopimChat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartChatSessionConfigLambda extends Lambda implements Function1 {
    protected StartChatSessionConfigLambda() {
        super(0);
    }

    @Override
    public final Object invoke(Object value) {
        // Because the cast comes before the null check, an argument of another type fails with
        // ClassCastException before the check below can report "it" as null.
        ZopimChat.SessionConfig config = (ZopimChat.SessionConfig) value;
        Intrinsics.checkNotNullParameter(config, "it");
        IntentFactoryKt.getLiveChatIntent(null, config);
        // Always throws a NullPointerException.
        throw null;
    }
}
