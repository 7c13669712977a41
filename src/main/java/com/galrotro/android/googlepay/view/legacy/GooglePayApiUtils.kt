/*
 * Singleton object with this name that declares no members.
 */
package com.galrotro.android.googlepay.view.legacy

object GooglePayApiUtils
