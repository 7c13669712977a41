/*
 * Shows an error message on this fragment through FragmentUtils, passing the fixed value 4000.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.ui.fragments.FragmentUtils

public fun EventTicketsFragment.showError(message: CharSequence) {
  FragmentUtils.showError(this, message, 4000)
}
