/*
 * Binds FeatureNewsRepository to FeatureNewsRepositoryImpl in a Metro binding container, handing
 * back the injected implementation as the interface without wrapping it.
 */
package com.galrotro.news.di

import com.galrotro.news.core.repository.FeatureNewsRepository
import com.galrotro.news.data.repository.FeatureNewsRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class NewsFeatureBindingModule {
  @Provides
  public fun provideFeatureNewsRepository(
    repository: FeatureNewsRepositoryImpl,
  ): FeatureNewsRepository = repository
}
