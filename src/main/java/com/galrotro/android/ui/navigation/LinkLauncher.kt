/*
 * Declares a single-method contract for opening a link given as a string.
 */
package com.galrotro.android.ui.navigation

interface LinkLauncher {

  fun launchLink(link: String)
}
