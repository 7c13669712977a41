/*
 * Dagger factory with no dependencies: get() returns a new ListingSortOptions on every call. The
 * nested InstanceHolder creates one factory in its static initializer.
 */
package com.galrotro.android.event.ui.hybrid.listing;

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
public final class ListingSortOptions_Factory implements Factory {
  @Override
  public final Object get() {
    return new ListingSortOptions();
  }

  public static final class InstanceHolder {
    static {
      new ListingSortOptions_Factory();
    }
  }
}
