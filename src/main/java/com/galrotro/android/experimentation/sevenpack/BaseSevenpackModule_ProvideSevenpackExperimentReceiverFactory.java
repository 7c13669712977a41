package com.galrotro.android.experimentation.sevenpack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Despite the ExperimentReceiver name, this factory supplies SevenpackConfigInitializer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory implements Factory<SevenpackConfigInitializer> {
  @Override
  public SevenpackConfigInitializer get() {
    throw null;
  }
}
