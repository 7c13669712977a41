/*
 * Declares a Dagger module class that contributes no bindings of its own.
 */
package com.galrotro.android.nfl_authenticated.di

import dagger.Module

@Module
class NflAuthenticatedFragmentModule
