/*
 * Declares two inject overloads, and the argument's compile-time type picks which one runs.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.TrackingDashboardFragment
import com.galrotro.android.ui.fragments.TrackingFragment

interface TrackingFragmentInjector {
  fun inject(fragment: TrackingDashboardFragment)

  fun inject(fragment: TrackingFragment)
}
