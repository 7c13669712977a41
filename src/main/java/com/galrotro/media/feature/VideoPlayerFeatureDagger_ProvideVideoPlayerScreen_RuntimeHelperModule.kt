/*
 * Another empty Dagger module that Anvil contributes to the Unit scope, with no bindings.
 */
package com.galrotro.media.feature

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(Unit::class)
@Module
public class VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_RuntimeHelperModule
