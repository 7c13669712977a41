/*
 * Internal helper class with no body or constructor parameters.
 */
package com.galrotro.android.sdk.util

internal class ChromeTabHelper
