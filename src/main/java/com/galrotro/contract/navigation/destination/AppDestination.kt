package com.galrotro.contract.navigation.destination

/**
 * A destination that only the app's own navigator can serve.
 */
interface AppDestination : NavDestination
