/*
 * Empty Dagger module object; it declares no bindings or provider methods.
 */
package com.galrotro.android.mapbox

import dagger.Module

@Module
object MapboxInitializerModule
