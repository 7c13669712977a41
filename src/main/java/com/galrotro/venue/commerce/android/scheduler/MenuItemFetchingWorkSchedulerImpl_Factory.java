/*
 * Dagger Factory for MenuItemFetchingWorkSchedulerImpl: get() returns nothing, because `throw
 * null` makes Java raise a NullPointerException for every caller.
 */
package com.galrotro.venue.commerce.android.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier annotations mark the binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuItemFetchingWorkSchedulerImpl_Factory implements Factory<MenuItemFetchingWorkSchedulerImpl> {
  @Override
  public MenuItemFetchingWorkSchedulerImpl get() {
    throw null;
  }
}
