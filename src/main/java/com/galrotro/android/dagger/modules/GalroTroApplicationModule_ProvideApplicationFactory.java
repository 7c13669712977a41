/*
 * Dagger factory for the Application binding, where the static provideApplication reads the
 * module's application field and returns it through a null check.
 */
package com.galrotro.android.dagger.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GalroTroApplicationModule_ProvideApplicationFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
  
  /**
   * checkNotNullFromProvides throws a NullPointerException when the module's application field is
   * null.
   */
  public static Application provideApplication(GalroTroApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application);
  }
}
