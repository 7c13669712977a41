/*
 * Declares an empty public class named TwoFactorAuthenticationComposablesKt with no members.
 */
package com.galrotro.twofactor.view.authentication

public class TwoFactorAuthenticationComposablesKt
