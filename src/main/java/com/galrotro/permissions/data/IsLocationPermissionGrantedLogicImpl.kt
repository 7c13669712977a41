/*
 * Answers whether ACCESS_FINE_LOCATION is currently granted by asking AndroidPermissionChecker on
 * every invoke. Metro binds it to IsLocationPermissionGrantedLogic in app scope and builds it
 * through MetroFactory.
 */
package com.galrotro.permissions.data

import android.Manifest
import android.content.Context
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.permissions.core.logic.IsLocationPermissionGrantedLogic
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
class IsLocationPermissionGrantedLogicImpl(
    context: Context,
) : IsLocationPermissionGrantedLogic {
    /**
     * One checker is made at construction and reused for every invoke.
     */
    private val permissionChecker = AndroidPermissionChecker(context)

    override fun invoke(): Boolean = permissionChecker.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<IsLocationPermissionGrantedLogicImpl> {
        // Pulls a Context from the provider on each call and builds a new instance.
        override fun invoke(): IsLocationPermissionGrantedLogicImpl = IsLocationPermissionGrantedLogicImpl(context())
    }
}
