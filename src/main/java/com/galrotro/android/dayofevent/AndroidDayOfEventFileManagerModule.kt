/*
 * Dagger module that builds the file manager from the Application; the provider is unscoped, so
 * each request gets a new instance.
 */
package com.galrotro.android.dayofevent

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
class AndroidDayOfEventFileManagerModule {
    // Provide the file manager base
    @Provides
    fun provideAndroidDayOfEventFileManagerBase(application: Application): AndroidDayOfEventFileManager = AndroidDayOfEventFileManager(application)
}
