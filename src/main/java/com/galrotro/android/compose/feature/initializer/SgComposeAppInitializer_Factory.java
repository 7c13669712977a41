package com.galrotro.android.compose.feature.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SgComposeAppInitializer_Factory implements Factory<SgComposeAppInitializer> {
  @Override
  public SgComposeAppInitializer get() {
    throw null;
  }
}
