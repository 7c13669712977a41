/*
 * Declares a concrete Dagger module whose body holds no members at all.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class ReleaseAppInitializableModule {
}
