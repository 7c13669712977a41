/*
 * Builds the application graph builder with every module except the experimentation module already
 * set. The `application` and the `onLazyInitialize` factory go only into their own modules. The
 * caller must still pass an experimentation module through `withExperimentationModule` before
 * `build`, or `build` throws.
 */
@file:JvmName("GalroTroApplicationGraphKt")

package com.galrotro.android.di.application

import android.app.Application
import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.aldabex.di.AldabexModule
import com.galrotro.android.googleplaces.di.GooglePlacesModule
import com.galrotro.android.fenbenor.di.FenbenorModule
import com.galrotro.android.sardine.di.SardineModule
import com.galrotro.eventtickets.di.SnapchatModule
import com.galrotro.networking.di.NetworkingApplicationModule

fun createGalroTroApplicationGraphBuilder(
    application: Application,
    onLazyInitialize: () -> LegacySingletonToApplicationScopeBridge,
): GalroTroApplicationGraph.Builder {
    val builder = MetroGalroTroApplicationGraphBuilder()
    builder.authModule = AuthApplicationModule()
    builder.aldabexModule = AldabexModule()
    builder.googlePlacesModule = GooglePlacesModule()
    builder.networkingModule = NetworkingApplicationModule()
    builder.fenbenorModule = FenbenorModule()
    builder.sardineModule = SardineModule()
    builder.snapchatModule = SnapchatModule()
    builder.applicationGraphModule = ApplicationGraphModule(application)
    // The factory is passed along without being called here, so the bridge module decides when to
    // invoke it.
    builder.legacySingletonBridgeModule = LegacySingletonToApplicationScopeBridgeModule(onLazyInitialize)
    builder.authModule = AuthApplicationModule()
    return builder
}
