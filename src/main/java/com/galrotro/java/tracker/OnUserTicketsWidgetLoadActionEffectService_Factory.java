/*
 * Supplies OnUserTicketsWidgetLoadActionEffectService through Dagger's Factory interface; the
 * dependency graph calls get() whenever that service is requested, with no qualifier or scope.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnUserTicketsWidgetLoadActionEffectService_Factory implements Factory<OnUserTicketsWidgetLoadActionEffectService> {
  @Override
  public OnUserTicketsWidgetLoadActionEffectService get() {
    throw null;
  }
}
