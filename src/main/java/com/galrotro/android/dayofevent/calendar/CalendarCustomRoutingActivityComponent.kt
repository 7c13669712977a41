/*
 * Dagger subcomponent that declares no inject or provision methods.
 */
package com.galrotro.android.dayofevent.calendar

import dagger.Subcomponent

@Subcomponent
interface CalendarCustomRoutingActivityComponent
