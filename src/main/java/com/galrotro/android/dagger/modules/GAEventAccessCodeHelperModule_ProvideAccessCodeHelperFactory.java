/*
 * Dagger factory for EventActivityDeeplinkAccessCodeHelper from GAEventAccessCodeHelperModule; its
 * annotations list no qualifier or scope, and get() uses no fields or providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GAEventAccessCodeHelperModule_ProvideAccessCodeHelperFactory implements Factory<EventActivityDeeplinkAccessCodeHelper> {
  @Override
  public EventActivityDeeplinkAccessCodeHelper get() {
    throw null;
  }
}
