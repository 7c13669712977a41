package com.galrotro.contract.navigation.destination

/**
 * The ChangePhone destination.
 */
public object ChangePhoneNavDestination : AppDestination
