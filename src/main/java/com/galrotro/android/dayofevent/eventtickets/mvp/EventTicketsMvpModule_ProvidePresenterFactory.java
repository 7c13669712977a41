/*
 * A Dagger Factory typed for EventTicketsPresenter whose get throws a NullPointerException on
 * every call instead of returning a presenter; it has no fields or constructor arguments.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsMvpModule_ProvidePresenterFactory implements Factory<EventTicketsPresenter> {
  @Override
  public EventTicketsPresenter get() {
    throw new NullPointerException();
  }
}
