package com.galrotro.android.utilities

/**
 * Declares no members, so implementers have nothing to override.
 */
interface VerifiedPhoneChecker
