/*
 * Declares an empty Dagger module whose empty companion object provides no bindings.
 */
package com.galrotro.android.map

import dagger.Module

@Module
class VenueConfigModule
{
    companion object
}
