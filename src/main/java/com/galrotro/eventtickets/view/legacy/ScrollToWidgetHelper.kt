/*
 * Declares an empty class with no members or behavior.
 */
package com.galrotro.eventtickets.view.legacy

class ScrollToWidgetHelper
