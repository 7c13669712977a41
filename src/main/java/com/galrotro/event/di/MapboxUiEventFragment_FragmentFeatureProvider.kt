package com.galrotro.event.di

import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * Tells the fragment feature framework how to reach MapboxUiEventFragment in two steps. First it
 * obtains the feature component from a component provider, then it takes the fragment from that
 * component. The name field carries the feature's identifier.
 */
@SuppressWarnings("unchecked", "RedundantCast")
public class MapboxUiEventFragment_FragmentFeatureProvider(
    public override val name: String,
) : FragmentFeatureProvider<MapboxUiEventFragment,
    MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent,
    MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider> {
  /**
   * Returns whatever fragment the component exposes; whether each call yields a new instance
   * depends on that component.
   */
  override val provideFragment:
      (MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent) -> MapboxUiEventFragment =
      { component ->
      component.fragment }

  /**
   * Needs a component provider that implements the interface requesting this feature component;
   * provideFragment then consumes the returned component.
   */
  override val provideComponent:
      (MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponentProvider) ->
      MapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent =
      { provider ->
      provider.provideMapboxUiFragmentDagger_MapboxUiEventFragment_FeatureComponent() }
}
