/*
 * Declares an empty abstract Dagger module with no bindings or provisions.
 */
package com.galrotro.venue.commerce.android.di.application

import dagger.Module

@Module
abstract class VenueCommerceWorkModule
