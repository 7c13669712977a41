/*
 * Dagger factory backing an ExperimentationModule companion provider of OptimizelyDataFileManager;
 * the generated component obtains it through get(), and the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.experimentation.optimizely.OptimizelyDataFileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationModule_Companion_ProvideOptimizelyDatafileManagerFactory implements Factory<OptimizelyDataFileManager> {
    @Override
    public OptimizelyDataFileManager get() {
        throw null;
    }
}
