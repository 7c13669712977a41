/*
 * Dagger Factory binding for RxSchedulerFactoryImpl; the injection graph calls get whenever an
 * instance of it is needed.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulerFactoryImpl_Factory implements Factory<RxSchedulerFactoryImpl> {
    @Override
    public final RxSchedulerFactoryImpl get() {
        throw null;
    }
}
