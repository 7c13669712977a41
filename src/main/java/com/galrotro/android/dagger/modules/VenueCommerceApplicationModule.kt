/*
 * An empty Dagger module that contributes no bindings to the application graph.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class VenueCommerceApplicationModule {

}
