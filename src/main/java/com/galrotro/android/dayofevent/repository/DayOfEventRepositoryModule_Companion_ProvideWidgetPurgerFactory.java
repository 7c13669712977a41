/*
 * Dagger factory typed to DayOfEventCachePurger, one of several sibling purger factories in this
 * package, with no qualifier or scope named in its metadata annotations.
 */
package com.galrotro.android.dayofevent.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory implements Factory<DayOfEventCachePurger> {
  public DayOfEventCachePurger get() {
    throw null;
  }
}
