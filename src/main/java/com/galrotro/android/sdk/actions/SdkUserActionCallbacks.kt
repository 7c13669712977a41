/*
 * Declares an empty interface with no members for implementers.
 */
package com.galrotro.android.sdk.actions

interface SdkUserActionCallbacks
