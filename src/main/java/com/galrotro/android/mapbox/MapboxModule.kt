/*
 * Exposes Mapbox startup as a plain function that takes a Context.
 */
package com.galrotro.android.mapbox

import android.content.Context

class MapboxModule {

    fun provideMapboxAppInitializable(): (Context) -> Unit = MapboxInitializer::init
}
