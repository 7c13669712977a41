/*
 * Supplies the video player screen's ComposeFeatureProvider through Dagger's Factory contract: get
 * delegates to a static method that builds a VideoPlayerFeatureProvider named after
 * VideoPlayerPresentation's fully qualified class name.
 */
package com.galrotro.media.feature

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.media.presentation.VideoPlayerPresentation

import dagger.internal.Factory

public class VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_ComposeFeatureDiscoveryModule_ProvideProvideVideoPlayerScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, out Any>> {
  public override fun `get`(): ComposeFeatureProvider<*, *, out Any> =
      provideProvideVideoPlayerScreenFeatureProvider()

  public companion object {
    // JvmStatic also exposes this as a static method on the enclosing factory class, so Java
    // callers need no companion instance.
    @JvmStatic
    public fun provideProvideVideoPlayerScreenFeatureProvider(): VideoPlayerFeatureProvider {
      // A new provider is built on each call; the double-bang throws only if the class has no
      // qualified name, as with local or anonymous classes.
      val o = VideoPlayerFeatureProvider(
        name = VideoPlayerPresentation::class.qualifiedName!!,
      )
      return o
    }
  }
}
