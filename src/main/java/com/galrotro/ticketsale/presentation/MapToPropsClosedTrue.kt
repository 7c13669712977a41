/*
 * Wraps a callback into a navigation-icon handler that always passes true.
 */
package com.galrotro.ticketsale.presentation

private fun onNavigationIconTapped(onUserClosedScreen: (Boolean) -> Unit): () -> Unit = { onUserClosedScreen(true) }
