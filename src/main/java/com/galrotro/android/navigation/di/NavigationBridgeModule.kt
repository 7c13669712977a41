/*
 * Declares an abstract Dagger module that contributes no bindings and includes nothing.
 */
package com.galrotro.android.navigation.di

import dagger.Module

@Module
abstract class NavigationBridgeModule
