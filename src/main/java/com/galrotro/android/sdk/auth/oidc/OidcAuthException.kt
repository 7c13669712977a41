/*
 * Exception carrying no message or cause, built with the no-argument constructor.
 */
package com.galrotro.android.sdk.auth.oidc

public class OidcAuthException : Exception()
