/*
 * Dagger Factory binding for RxBinder.BinderTracker; the injection graph calls get whenever that
 * type is needed.
 */
package com.galrotro.android.rx.binder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxBinderModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
    @Override
    public final RxBinder.BinderTracker get() {
        throw null;
    }
}
