/*
 * Dagger factory type for OnChatEndActionEffectService, marked as generated with empty qualifier
 * and scope metadata and implementing Dagger's Factory interface for that service.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnChatEndActionEffectService_Factory
    implements Factory<OnChatEndActionEffectService> {
  @Override
  public final OnChatEndActionEffectService get() {
    throw null;
  }
}
