package com.galrotro.android.event.ui

/**
 * navigate back only while the fragment is added and resumed
 */
private fun navigateBackIfResumed(fragment: MapboxUiEventFragment) {
  // requireActivity throws if the fragment is detached, hence the isAdded check.
  if (fragment.isAdded && fragment.isResumed) {
    fragment.requireActivity().onBackPressed()
  }
}
