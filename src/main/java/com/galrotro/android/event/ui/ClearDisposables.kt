/*
 * Clears the presentation's disposables, and does nothing while presentation is null.
 */
package com.galrotro.android.event.ui

private fun MapboxUiEventFragment.clearDisposables() {
    presentation?.disposables?.clear()
}
