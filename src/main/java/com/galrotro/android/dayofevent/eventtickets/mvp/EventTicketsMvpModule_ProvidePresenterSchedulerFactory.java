/*
 * A Dagger Factory typed for an RxJava Scheduler whose get throws a NullPointerException on every
 * call instead of returning a scheduler; it holds no fields or dependencies.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsMvpModule_ProvidePresenterSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    throw new NullPointerException();
  }
}
