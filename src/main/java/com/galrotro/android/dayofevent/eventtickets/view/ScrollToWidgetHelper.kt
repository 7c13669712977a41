/*
 * Declares an empty internal class with no members or behavior.
 */
package com.galrotro.android.dayofevent.eventtickets.view

internal class ScrollToWidgetHelper
