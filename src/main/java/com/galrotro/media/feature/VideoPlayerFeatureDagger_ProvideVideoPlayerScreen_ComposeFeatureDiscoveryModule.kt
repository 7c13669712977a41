/*
 * Empty Dagger module that Anvil contributes to the Unit scope, declaring no bindings.
 */
package com.galrotro.media.feature

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(Unit::class)
@Module
public class VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_ComposeFeatureDiscoveryModule
