/*
 * Interface with no members, so implementers have nothing to define.
 */
package com.galrotro.android.dayofevent.calendar

interface CalendarFeatureDelegate
