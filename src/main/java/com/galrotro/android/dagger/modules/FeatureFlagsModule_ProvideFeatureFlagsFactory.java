/*
 * Dagger factory that supplies the whole Set of FeatureFlag values as one binding through get();
 * the scope and qualifier metadata annotations are empty.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.domain.common.constraint.FeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsModule_ProvideFeatureFlagsFactory implements Factory<Set<FeatureFlag>> {
    @Override
    public Set<FeatureFlag> get() {
        throw null;
    }
}
