/*
 * Implements Dagger's Factory interface for AuthFeatureSwitch from the auth package, beside the
 * application-scope bridge factory that targets the same type.
 */
package com.galrotro.android.auth;

import com.galrotro.android.auth.presentation.AuthFeatureSwitch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthFeatureSwitchModule_ProvideAuthFeatureSwitch$galrotro_android_releaseFactory implements Factory<AuthFeatureSwitch> {
  @Override
  public final AuthFeatureSwitch get() {
    throw null;
  }
}
