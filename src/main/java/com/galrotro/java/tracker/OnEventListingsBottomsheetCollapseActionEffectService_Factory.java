/*
 * Dagger factory type for OnEventListingsBottomsheetCollapseActionEffectService, annotated as
 * generated code with empty qualifier and scope metadata and implementing Dagger's Factory
 * interface for that service type.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnEventListingsBottomsheetCollapseActionEffectService_Factory
    implements Factory<OnEventListingsBottomsheetCollapseActionEffectService> {
  @Override
  public final OnEventListingsBottomsheetCollapseActionEffectService get() {
    throw null;
  }
}
