/*
 * Empty Dagger module merged into the About screen feature component rather than into AppScope.
 */
package com.galrotro.android.about.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = AboutDagger_AboutScreen_FeatureComponent::class)
@Module
class AboutDagger_AboutScreen_RuntimeHelperModule
