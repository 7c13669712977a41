/*
 * Declares an empty Dagger module with an empty companion module, contributing no bindings.
 */
package com.galrotro.android.navigation.di

import dagger.Module

@Module
abstract class LegacyCompatibleNavigablesModule {
    @Module
    companion object
}
