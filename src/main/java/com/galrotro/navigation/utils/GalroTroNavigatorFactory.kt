package com.galrotro.navigation.utils

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory

/**
 * Adds no members. The type parameter only marks which Navigator the factory produces.
 */
public interface GalroTroNavigatorFactory<out NavigatorImplementation : Navigator> : NavigatorFactory
