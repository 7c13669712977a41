/*
 * Dagger factory supplying an RxJava 1 notification scheduler that, unlike most of its neighbours,
 * is not read from SgSchedulers.
 */
package com.galrotro.android.rx.scheduler;

import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rx.Scheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // Ensures SgSchedulers is initialized before the scheduler is created
        SgSchedulers schedulers = SgSchedulers.INSTANCE;
        // The scheduler comes from KotlinRxUtilsKt.rx1singleThreadedScheduler, given the name
        // "NotificationRxScheduler"; the SgSchedulers read above only forces its initialization.
        return KotlinRxUtilsKt.rx1singleThreadedScheduler("NotificationRxScheduler");
    }

    public static final class InstanceHolder {}
}
