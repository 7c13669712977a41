package com.galrotro.contract.navigation.destination

/**
 * The Discovery destination.
 */
public object DiscoveryNavDestination : AppDestination
