package com.galrotro.contract.navigation.destination

/**
 * Goes back when there is a previous entry, otherwise opens Settings.
 */
public object GoBackOrSettingsNavDestination : AppDestination
