/*
 * Dagger Factory for FeatureNewsRepository, whose companion binds the implementation class to the
 * repository interface.
 */
package com.galrotro.news.di

import com.galrotro.news.core.repository.FeatureNewsRepository
import com.galrotro.news.data.repository.FeatureNewsRepositoryImpl
import dagger.internal.Factory

class NewsFeatureBindingModule_ProvideFeatureNewsRepositoryFactory : Factory<FeatureNewsRepository> {
    override fun get(): FeatureNewsRepository = TODO()

    companion object {
        // JvmStatic exposes this as a static Java method, and it returns the given repository
        // unchanged.
        @JvmStatic
        fun provideFeatureNewsRepository(module: NewsFeatureBindingModule, repository: FeatureNewsRepositoryImpl): FeatureNewsRepository =
            repository
    }
}
