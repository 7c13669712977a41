package com.galrotro.android.db

import dagger.Module

/**
 * Dagger module with no bindings of its own; the companion object declares nothing.
 */
@Module
abstract class DatabaseModule {

    companion object
}
