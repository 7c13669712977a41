/*
 * Dagger factory for the nested MapboxUiEventFragment.Navigation type; its annotations list no
 * qualifier or scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.MapboxUiEventFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventHostNavigationModule_ProvideNavigationFactory implements Factory<MapboxUiEventFragment.Navigation> {
  @Override
  public MapboxUiEventFragment.Navigation get() {
    throw null;
  }
}
