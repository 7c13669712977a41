/*
 * Dagger factory type for OnChatLeaveActionEffectService, annotated as generated with empty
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
public final class OnChatLeaveActionEffectService_Factory
    implements Factory<OnChatLeaveActionEffectService> {
  @Override
  public final OnChatLeaveActionEffectService get() {
    throw null;
  }
}
