package com.galrotro.contract.navigation.destination

/**
 * A destination that feature modules may request as well as the app.
 */
interface SharedDestination : NavDestination
