/*
 * Calendar integration contract that adds nothing beyond what AppInitializable requires.
 */
package com.galrotro.android.calendarintegration;

import com.galrotro.android.contract.AppInitializable;

public interface CalendarIntegrationController extends AppInitializable {

}
