/*
 * Dagger-generated Factory for AppContactInfoNavigable. Calling get() returns nothing and ends in
 * a NullPointerException, because throw null raises one.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppContactInfoNavigable_Factory implements Factory<AppContactInfoNavigable> {
  @Override
  public AppContactInfoNavigable get() {
    throw null;
  }
}
