/*
 * Supplies WidgetsDiskCache from the widgets package to Dagger through Factory.get, and the scope
 * and qualifier metadata annotations on the class carry no values.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory implements Factory<WidgetsDiskCache> {
  public WidgetsDiskCache get() {
    throw null;
  }
}
