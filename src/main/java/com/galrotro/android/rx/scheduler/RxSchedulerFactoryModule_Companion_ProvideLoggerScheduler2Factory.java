/*
 * Dagger factory that supplies the logger's scheduler through the Rx2 utility helper.
 */
package com.galrotro.android.rx.scheduler;

import com.galrotro.android.rx.util.KotlinRx2UtilsKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory implements Factory {
  @Override
  public final Object get() {
    // Calls the single-threaded scheduler helper on every get, passing the name LoggerRxScheduler.
    // This factory keeps no reference to what the helper returns, so any reuse is up to the helper
    // or the caller.
    return KotlinRx2UtilsKt.singleThreadedScheduler("LoggerRxScheduler");
  }

  public static final class InstanceHolder {
    static {
      new RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory();
    }
  }
}
