/*
 * Dagger factory that supplies the logger's scheduler through the rx1 utility helper.
 */
package com.galrotro.android.rx.scheduler;

import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory implements Factory {
  @Override
  public final Object get() {
    // Calls rx1singleThreadedScheduler on every get with the same LoggerRxScheduler name the Rx2
    // factory uses. Nothing is stored here, so reuse of the result is up to the helper or the
    // caller.
    return KotlinRxUtilsKt.rx1singleThreadedScheduler("LoggerRxScheduler");
  }

  public static final class InstanceHolder {
    static {
      new RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory();
    }
  }
}
