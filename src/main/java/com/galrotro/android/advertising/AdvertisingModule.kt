/*
 * Declares an empty Dagger module whose companion object holds no providers.
 */
package com.galrotro.android.advertising

import dagger.Module

@Module
internal abstract class AdvertisingModule {
    companion object
}
