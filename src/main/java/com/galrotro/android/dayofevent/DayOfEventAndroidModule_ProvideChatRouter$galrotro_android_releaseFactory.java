/*
 * A Dagger Factory with no fields or dependencies; every get call throws a NullPointerException
 * via throw null and never yields an object.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DayOfEventAndroidModule_ProvideChatRouter$galrotro_android_releaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
