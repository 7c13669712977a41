/*
 * Declares NetworkErrorStringProvider as an interface with no members.
 */
package com.galrotro.android.ui.util

interface NetworkErrorStringProvider
