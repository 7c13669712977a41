/*
 * Single-method interface that Anvil adds to the AppScope component;
 * AboutScreenFeatureProvider.provideComponent calls it to obtain the About screen feature
 * component.
 */
package com.galrotro.android.about.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
public fun interface AboutDagger_AboutScreen_FeatureComponentProvider {
  public fun provideAboutDagger_AboutScreen_FeatureComponent():
      AboutDagger_AboutScreen_FeatureComponent
}
