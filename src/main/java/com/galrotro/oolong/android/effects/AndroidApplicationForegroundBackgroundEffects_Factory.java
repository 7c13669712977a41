/*
 * Dagger-generated Factory binding for AndroidApplicationForegroundBackgroundEffects, with empty
 * scope and qualifier metadata, so components treat it as unscoped and unqualified.
 */
package com.galrotro.oolong.android.effects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidApplicationForegroundBackgroundEffects_Factory implements Factory<AndroidApplicationForegroundBackgroundEffects> {
  @Override
  public AndroidApplicationForegroundBackgroundEffects get() {
    throw null;
  }
}
