package com.galrotro.anvil.host

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module contributed to FeatureHostScope; the anvil hint references it and it declares no bindings.
 */
@ContributesTo(FeatureHostScope::class)
@Module
abstract class FeatureHostBindingModule
