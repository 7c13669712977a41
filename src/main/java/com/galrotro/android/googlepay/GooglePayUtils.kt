/*
 * Declares an empty class with no members beyond what every Kotlin class inherits.
 */
package com.galrotro.android.googlepay

public class GooglePayUtils
