package com.galrotro.contract.navigation.destination

/**
 * The NotificationHub destination.
 */
public object NotificationHubNavDestination : AppDestination
