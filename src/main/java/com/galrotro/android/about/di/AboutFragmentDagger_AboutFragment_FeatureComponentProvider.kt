/*
 * Interface that Anvil merges into the AppScope component, so the app graph can return the About
 * fragment component that AboutFragmentProvider.provideComponent asks for.
 */
package com.galrotro.android.about.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface AboutFragmentDagger_AboutFragment_FeatureComponentProvider {
  public fun provideAboutFragmentDagger_AboutFragment_FeatureComponent():
      AboutFragmentDagger_AboutFragment_FeatureComponent
}
