/*
 * Supplies a WidgetsImagePrefetcher, imported from the widgets package, to Dagger through
 * Factory.get, and the scope and qualifier metadata annotations on this final class are empty.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory implements Factory<WidgetsImagePrefetcher> {
  public WidgetsImagePrefetcher get() {
    throw null;
  }
}
