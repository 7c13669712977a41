package com.galrotro.android.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for DefaultTrackedEventChangedListener; this class declares no injected
 * fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class DefaultTrackedEventChangedListener_MembersInjector
        implements MembersInjector<DefaultTrackedEventChangedListener> {
}
