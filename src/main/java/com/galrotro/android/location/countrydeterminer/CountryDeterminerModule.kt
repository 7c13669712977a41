/*
 * Declares an empty Dagger module that has no provider methods.
 */
package com.galrotro.android.location.countrydeterminer

import dagger.Module

@Module
internal class CountryDeterminerModule
