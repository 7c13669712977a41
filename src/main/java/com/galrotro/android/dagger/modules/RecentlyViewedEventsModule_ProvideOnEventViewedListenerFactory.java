/*
 * Dagger factory backing a RecentlyViewedEventsModule provider of OnEventViewedListener; the
 * generated component obtains it through get(), and the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.OnEventViewedListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedEventsModule_ProvideOnEventViewedListenerFactory implements Factory<OnEventViewedListener> {
    @Override
    public OnEventViewedListener get() {
        throw null;
    }
}
