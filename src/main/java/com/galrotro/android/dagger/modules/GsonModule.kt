/*
 * Declares a Dagger module that contributes no bindings as written.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class GsonModule
