/*
 * Empty Dagger module with no bindings, contributed by Anvil to the AboutDagger scope.
 */
package com.galrotro.android.about.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = AboutDagger::class)
@Module
class AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule
