package com.galrotro.navigation.utils

import android.app.Activity
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory

/**
 * Adds no members. The type parameter only marks which Navigator the factory produces.
 */
public interface GalroTroNavigatorFactory<out NavigatorImplementation : Navigator> : NavigatorFactory {
    /** Builds the navigator that routes destinations from [activity]. */
    public fun create(activity: Activity): NavigatorImplementation
}
