/*
 * Private marker interface extending TwoFactorDagger, visible only inside this file.
 */
package com.galrotro.twofactor.di

private interface TwoFactorDaggerGeneratedImplMarker : TwoFactorDagger
