/*
 * Internal interface with no members, implemented by OAuthClientImpl.
 */
package com.galrotro.android.sdk.auth

internal interface OAuthClientPrivate
