/*
 * Private marker interface extending the fragment DI interface, visible only inside this file.
 */
package com.galrotro.twofactor.di

private interface TwoFactorAuthenticationFragmentDaggerGeneratedImplMarker :
    TwoFactorAuthenticationFragmentDagger
