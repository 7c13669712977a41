/*
 * Dagger Factory binding DayOfEventRouterContainer, a type from this same package, which the
 * component obtains through get(); no scope or qualifier values are declared.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideAndroidRouterContainer$galrotro_android_releaseFactory implements Factory<DayOfEventRouterContainer> {
  @Override
  public DayOfEventRouterContainer get() {
    throw null;
  }
}
