/*
 * Dagger factory type for OnEventConciergeDismissActionEffectService, annotated as generated code
 * with empty qualifier and scope metadata and implementing Dagger's Factory interface for that
 * service.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnEventConciergeDismissActionEffectService_Factory
    implements Factory<OnEventConciergeDismissActionEffectService> {
  @Override
  public final OnEventConciergeDismissActionEffectService get() {
    throw null;
  }
}
