/*
 * Dagger module that declares no bindings, only an empty companion object.
 */
package com.galrotro.android.work

import dagger.Module

@Module
abstract class GalroTroWorkManagerModule {

    companion object
}
