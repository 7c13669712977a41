package com.galrotro.contract.navigation.destination

/**
 * The ChangePassword destination.
 */
public object ChangePasswordDestination : AppDestination
