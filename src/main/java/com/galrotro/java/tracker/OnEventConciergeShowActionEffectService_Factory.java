/*
 * Dagger factory type for OnEventConciergeShowActionEffectService, marked as generated with empty
 * qualifier and scope metadata and implementing Dagger's Factory interface for that service.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnEventConciergeShowActionEffectService_Factory
    implements Factory<OnEventConciergeShowActionEffectService> {
  @Override
  public final OnEventConciergeShowActionEffectService get() {
    throw null;
  }
}
