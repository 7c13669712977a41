/*
 * Dagger factory type for OnHelpDismissActionEffectService, marked as generated with empty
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
public final class OnHelpDismissActionEffectService_Factory
    implements Factory<OnHelpDismissActionEffectService> {
  @Override
  public final OnHelpDismissActionEffectService get() {
    throw null;
  }
}
