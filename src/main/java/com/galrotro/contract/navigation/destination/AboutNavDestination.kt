package com.galrotro.contract.navigation.destination

/**
 * The About destination.
 */
public object AboutNavDestination : AppDestination
