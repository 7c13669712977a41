/*
 * An empty Dagger module that contributes no bindings to any component.
 */
package com.galrotro.featureflag.di

import dagger.Module

@Module
internal abstract class LegacyFeatureFlagBridgeModule
