/*
 * An empty Dagger module that Anvil contributes to the app scope.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
@dagger.Module
public class PartiesShareFragment_FragmentFeatureProviderModule
