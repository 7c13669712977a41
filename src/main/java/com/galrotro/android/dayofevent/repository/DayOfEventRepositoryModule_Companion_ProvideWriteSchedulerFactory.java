package com.galrotro.android.dayofevent.repository;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dagger factory for the Scheduler that repository writes are meant to run on.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory implements Factory<Scheduler> {
  private static final ScheduledExecutorService WRITE_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

  /**
   * Every call wraps the same shared executor, so writes are ordered across all returned Schedulers.
   */
  @Override
  public Scheduler get() {
    // Single-threaded executor, so writes run one after another
    ScheduledExecutorService service = WRITE_EXECUTOR;
    // Wrapping the executor keeps its single thread, so tasks run in submission order.
    return Schedulers.from(service);
  }

  public static final class InstanceHolder {}
}
