/*
 * Declares an empty concrete Dagger module with no provides methods at all.
 */
package com.galrotro.venue.commerce.android.di.application

import dagger.Module

@Module
class VenueCommercePresentationModule
