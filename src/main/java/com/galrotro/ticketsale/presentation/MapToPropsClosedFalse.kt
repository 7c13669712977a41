/*
 * Wraps a callback into a navigation-icon handler that always passes false.
 */
package com.galrotro.ticketsale.presentation

private fun onNavigationIconTapped(onUserClosedScreen: (Boolean) -> Unit): () -> Unit = { onUserClosedScreen(false) }
