/*
 * Forwards a back press to the host activity, and requireActivity throws when the fragment is
 * detached.
 */
package com.galrotro.android.event.ui

private fun MapboxUiEventFragment.handleBackPressed() {
    requireActivity().onBackPressed()
}
