/*
 * Declares a Dagger module whose body holds only an empty companion object.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class VoiceSearchModule {
    companion object
}
