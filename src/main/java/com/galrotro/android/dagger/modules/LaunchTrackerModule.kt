/*
 * Declares an abstract Dagger module whose companion object holds no members.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class LaunchTrackerModule {

    companion object {

    }
}
