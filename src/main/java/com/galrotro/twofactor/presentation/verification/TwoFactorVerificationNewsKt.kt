/*
 * Declares an empty public class named TwoFactorVerificationNewsKt with no members.
 */
package com.galrotro.twofactor.presentation.verification

public class TwoFactorVerificationNewsKt
