package com.galrotro.contract.navigation.destination

/**
 * A singleton that carries no arguments, so every navigation shares one instance.
 */
object TwoFactorVerificationNavDestination : SharedDestination
