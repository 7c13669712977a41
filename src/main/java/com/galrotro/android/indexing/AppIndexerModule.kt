/*
 * Hilt module for the singleton component that supplies AppIndexer. The provider is unscoped, so
 * each injection gets a new AppIndexerImpl.
 */
package com.galrotro.android.indexing

import android.app.Application
import com.galrotro.android.contract.AppIndexer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppIndexerModule {

    @Provides
    fun provideAppIndexer(app: Application): AppIndexer = AppIndexerImpl(app)

}
