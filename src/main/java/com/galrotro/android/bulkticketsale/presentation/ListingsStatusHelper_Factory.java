/*
 * Dagger Factory for ListingsStatusHelper: each get() call builds a new instance with the
 * no-argument constructor and keeps no reference to it, so nothing here caches or shares one.
 */
package com.galrotro.android.bulkticketsale.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ListingsStatusHelper_Factory implements Factory<ListingsStatusHelper> {
  @Override
  public ListingsStatusHelper get() {
    return new ListingsStatusHelper();
  }

  public static final class InstanceHolder {
  }
}
