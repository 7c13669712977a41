/*
 * Supplies a ScreenshotImageCache to Dagger through Factory.get, the one method of this final
 * class, and its scope and qualifier metadata annotations name neither a scope nor a qualifier.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory implements Factory<ScreenshotImageCache> {
  public ScreenshotImageCache get() {
    throw null;
  }
}
