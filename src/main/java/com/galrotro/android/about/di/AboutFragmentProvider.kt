/*
 * Connects the About fragment to the graph in two steps: provideComponent gets the fragment's
 * feature component from the AppScope provider interface, and provideFragment then reads the
 * fragment from that component.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * The name is stored exactly as passed in; the provider factory passes AboutFragment's fully
 * qualified class name.
 */
public class AboutFragmentProvider public constructor(
  public override val name: String,
) : FragmentFeatureProvider<AboutFragment, AboutFragmentDagger_AboutFragment_FeatureComponent,
    AboutFragmentDagger_AboutFragment_FeatureComponentProvider> {
  public override val provideFragment: (AboutFragmentDagger_AboutFragment_FeatureComponent) ->
      AboutFragment =
      { featureComponent: AboutFragmentDagger_AboutFragment_FeatureComponent ->
        featureComponent.fragment
      }

  public override val provideComponent: (AboutFragmentDagger_AboutFragment_FeatureComponentProvider)
      -> AboutFragmentDagger_AboutFragment_FeatureComponent =
      { featureComponentProvider: AboutFragmentDagger_AboutFragment_FeatureComponentProvider ->
        featureComponentProvider.provideAboutFragmentDagger_AboutFragment_FeatureComponent() }
}
