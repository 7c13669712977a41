/*
 * Declares an empty public class whose name contains a dollar sign, so it is quoted in backticks.
 */
package com.galrotro.twofactor.view.authentication

public class `ComposableSingletons$TwoFactorAuthenticationComposablesKt`
