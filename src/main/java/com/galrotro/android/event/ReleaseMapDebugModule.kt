/*
 * Dagger module that declares no bindings, and its companion object is empty too.
 */
package com.galrotro.android.event

import dagger.Module

@Module
abstract class ReleaseMapDebugModule {

  companion object
}
