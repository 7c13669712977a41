/*
 * Binds the FirebaseTokenRefreshService interface to FirebaseTokenRefreshServiceImpl for the
 * singleton component. Under @Binds, Dagger must be able to construct the impl itself.
 */
package com.galrotro.android.notification

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
@SuppressWarnings(value = ["UnnecessaryAbstractClass"])
abstract class SgNotificaitonsBinds {

    @Binds
    abstract fun bindFirebaseTokenRefreshServiceImpl(
        impl: FirebaseTokenRefreshServiceImpl
    ): FirebaseTokenRefreshService

}
