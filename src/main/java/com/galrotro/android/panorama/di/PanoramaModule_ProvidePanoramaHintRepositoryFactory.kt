/*
 * Declares a Dagger factory typed to supply PanoramaHintRepository; its companion object declares
 * no members.
 */
package com.galrotro.android.panorama.di

import com.galrotro.android.panorama.core.repository.PanoramaHintRepository

import dagger.internal.Factory

public class PanoramaModule_ProvidePanoramaHintRepositoryFactory : Factory<PanoramaHintRepository> {
  override fun `get`(): PanoramaHintRepository = throw NullPointerException()

  public companion object
}
