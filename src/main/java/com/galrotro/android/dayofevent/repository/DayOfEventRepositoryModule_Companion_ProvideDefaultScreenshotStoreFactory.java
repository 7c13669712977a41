/*
 * Dagger factory typed to EventTicketsScreenshotStore from the screenshot package, reached through
 * Factory.get, with neither a scope nor a qualifier recorded in its metadata annotations.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory implements Factory<EventTicketsScreenshotStore> {
  public EventTicketsScreenshotStore get() {
    throw null;
  }
}
