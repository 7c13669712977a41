/*
 * Supplies an app initializer whose invoke does nothing with the application.
 */
package com.galrotro.android.sdk.listing

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable

internal class MarketsControllerImplInitializer : AppInitializable {

    override fun invoke(application: Application) {}
}
