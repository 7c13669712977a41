package com.galrotro.android.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for MessagingRouterImpl; callers receive the router only through get() on this factory.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MessagingRouterImpl_Factory implements Factory<MessagingRouterImpl> {
    @Override
    public MessagingRouterImpl get() {
        throw null;
    }
}
