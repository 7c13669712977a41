/*
 * Dagger module with no binding methods and only an empty companion object.
 */
package com.galrotro.android.event.dagger

import dagger.Module

@Module
abstract class ReleaseMapDebugModule {
    companion object
}
