/*
 * A Dagger Factory for the takeover module's EventTicketsTakeoverPresenter whose get throws a
 * NullPointerException each time it is called; it holds no state. Its suppressed warnings include
 * the Kotlin internal-access checks alongside the unchecked and rawtypes ones.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover;

import com.galrotro.eventtickets.view.legacy.takeover.EventTicketsTakeoverPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory implements Factory<EventTicketsTakeoverPresenter> {
  @Override
  public EventTicketsTakeoverPresenter get() {
    throw new NullPointerException();
  }
}
