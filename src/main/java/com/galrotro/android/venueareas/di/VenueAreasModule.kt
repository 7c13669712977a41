/*
 * Declares VenueAreasModule, a class with no constructor parameters, members or bindings.
 */
package com.galrotro.android.venueareas.di

class VenueAreasModule
