/*
 * Dagger-generated Factory for RallyNavigator. Its get() supplies no instance and throws a
 * NullPointerException, because throw null raises one.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RallyNavigator_Factory implements Factory<RallyNavigator> {
  @Override
  public RallyNavigator get() {
    throw null;
  }
}
