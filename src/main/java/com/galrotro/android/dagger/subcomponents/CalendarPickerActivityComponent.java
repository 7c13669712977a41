/*
 * Single-method contract that takes a CalendarPickerActivity as its injection target.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.ui.activities.CalendarPickerActivity;

public interface CalendarPickerActivityComponent {
    void inject(CalendarPickerActivity activity);
}
