/*
 * Declares a member-less internal singleton object, visible only within its module.
 */
package com.galrotro.android.sdk.util

internal object SdkFailsafe
