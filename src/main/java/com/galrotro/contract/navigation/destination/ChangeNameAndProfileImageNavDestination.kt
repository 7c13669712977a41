package com.galrotro.contract.navigation.destination

/**
 * The ChangeNameAndProfileImage destination.
 */
public object ChangeNameAndProfileImageNavDestination : AppDestination
