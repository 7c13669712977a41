/*
 * Dagger factory for the FeatureScopeProvisioning binding that FeatureHostModule provides, marked
 * unscoped and unqualified by its empty metadata, so any sharing of one instance must come from
 * the component rather than this class.
 */
package com.galrotro.anvil.host;

import com.galrotro.anvil.compose.FeatureScopeProvisioning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureHostModule_ProvidesComposeFeatureProvisioningFactory implements Factory<FeatureScopeProvisioning> {
  @Override
  public FeatureScopeProvisioning get() {
    throw null;
  }
}
