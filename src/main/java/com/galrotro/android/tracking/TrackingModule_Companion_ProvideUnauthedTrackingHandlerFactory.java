/*
 * Dagger factory for the UnauthedTrackingHandler binding, with no providers or fields.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideUnauthedTrackingHandlerFactory
        implements Factory<UnauthedTrackingHandler> {
    @Override
    public final UnauthedTrackingHandler get() {
        throw null;
    }
}
