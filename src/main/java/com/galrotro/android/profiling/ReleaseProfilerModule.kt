/*
 * Declares an empty Dagger module object that provides no bindings.
 */
package com.galrotro.android.profiling

import dagger.Module

@Module
object ReleaseProfilerModule
