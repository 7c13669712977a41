/*
 * Declares an empty Dagger module that, as written, binds and provides nothing.
 */
package com.galrotro.android.deeplink.dagger

import dagger.Module

@Module
abstract class DeeplinkModule
