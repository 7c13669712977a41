package com.galrotro.contract.navigation.destination

/**
 * A place the app can navigate to, handed to a Navigator.
 */
interface NavDestination
