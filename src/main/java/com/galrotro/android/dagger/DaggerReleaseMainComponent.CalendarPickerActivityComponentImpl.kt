/*
 * Injects the calendar picker activity with only the shared base activity fields from the root
 * graph.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.CalendarPickerActivityComponent
import com.galrotro.android.ui.activities.CalendarPickerActivity

  /**
   * The picker injects only the base activity fields.
   */
  internal class CalendarPickerActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : CalendarPickerActivityComponent {
    /**
     * No other field is set by this component.
     */
    override fun inject(activity: CalendarPickerActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }
  }
