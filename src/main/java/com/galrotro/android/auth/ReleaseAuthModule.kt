/*
 * Declares an empty object with no members in this package.
 */
package com.galrotro.android.auth

public object ReleaseAuthModule
