/*
 * Builds the same false-passing navigation-icon handler, with the lambda body on its own line.
 */
package com.galrotro.ticketsale.presentation

private fun onNavigationIconTapped(onUserClosedScreen: (Boolean) -> Unit): () -> Unit =
    { onUserClosedScreen(false) }
