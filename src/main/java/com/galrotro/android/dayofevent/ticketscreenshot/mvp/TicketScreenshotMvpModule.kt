/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

class TicketScreenshotMvpModule
