/*
 * Dagger-generated Factory for AppCheckoutNavigable. Its get() supplies no instance and throws a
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
public final class AppCheckoutNavigable_Factory implements Factory<AppCheckoutNavigable> {
  @Override
  public AppCheckoutNavigable get() {
    throw null;
  }
}
