/*
 * Internal class with no members beyond its implicit no-argument constructor.
 */
package com.galrotro.android.sdk.auth

internal class OAuthHelper
