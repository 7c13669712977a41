package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.MapboxUiEventFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger matches exact types, so this EndEventScreen binding does not satisfy a request for its
 * enclosing Navigation type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EndEventScreenModule_ProvideEndEventScreenFactory implements Factory<MapboxUiEventFragment.Navigation.EndEventScreen> {
  @Override
  public MapboxUiEventFragment.Navigation.EndEventScreen get() {
    throw null;
  }
}
