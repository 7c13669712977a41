package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.TabbedTrackingFragment

interface TabbedTrackingFragmentInjector {
  /**
   * The parameter is nullable, so callers may pass null here.
   */
  fun inject(fragment: TabbedTrackingFragment?)
}
