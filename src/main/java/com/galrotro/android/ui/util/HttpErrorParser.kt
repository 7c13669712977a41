/*
 * Declares HttpErrorParser as a class with no members.
 */
package com.galrotro.android.ui.util

class HttpErrorParser
