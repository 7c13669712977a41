/*
 * Declares one inject method that takes a ConnectedServicesFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.ConnectedServicesFragment

interface ConnectedServicesFragmentInjector {
  fun inject(fragment: ConnectedServicesFragment)
}
