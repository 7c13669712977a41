/*
 * Declares one inject method that takes a TabbedEventsFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.TabbedEventsFragment

interface TabbedEventsFragmentInjector {
  fun inject(fragment: TabbedEventsFragment)
}
