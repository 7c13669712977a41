/*
 * Declares a message-less unchecked exception usable only inside this module.
 */
package com.galrotro.android.sdk.util

internal class SdkNotInitializedException : RuntimeException()
