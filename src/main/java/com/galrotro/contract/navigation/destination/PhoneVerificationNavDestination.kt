package com.galrotro.contract.navigation.destination

/**
 * Phone verification screen.
 *
 * @param phoneNumber The phone number to verify.
 */
public data class PhoneVerificationNavDestination(val phoneNumber: String?) : AppDestination
