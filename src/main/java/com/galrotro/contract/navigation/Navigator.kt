package com.galrotro.contract.navigation

import com.galrotro.contract.navigation.destination.NavDestination

/**
 * Carries out a navigation request; each implementation maps the destination to its own action.
 */
interface Navigator {
    fun navigate(destination: NavDestination)
}
