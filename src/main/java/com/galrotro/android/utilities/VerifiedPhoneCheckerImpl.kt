package com.galrotro.android.utilities

/**
 * The interface declares no members, so this class overrides nothing.
 */
class VerifiedPhoneCheckerImpl : VerifiedPhoneChecker
