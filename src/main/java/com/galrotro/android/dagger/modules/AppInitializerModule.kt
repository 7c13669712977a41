/*
 * Declares an empty Dagger module that nests the VariantInitializers qualifier, which has binary
 * retention.
 */
package com.galrotro.android.dagger.modules

import dagger.Module
import javax.inject.Qualifier

@Module
class AppInitializerModule {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class VariantInitializers
}
