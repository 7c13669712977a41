package com.galrotro.contract.navigation.destination

/**
 * Goes back unless the current activity is the task root.
 */
public object GoBackUnlessRootNavDestination : SharedDestination
