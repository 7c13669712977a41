/*
 * Exception type with no message or cause, thrown as an IOException.
 */
package com.galrotro.android.sdk.lifecycle

import java.io.IOException

class SdkGraphReleasedException : IOException()
