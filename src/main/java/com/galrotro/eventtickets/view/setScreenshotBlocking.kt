/*
 * Turns screenshot protection on or off for the activity's window, keeping the window's
 * FLAG_SECURE bit and the fragment helper's detectScreenshots flag in step.
 */
package com.galrotro.eventtickets.view

import android.app.Activity
import android.view.Window
import android.view.WindowManager

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper

fun setScreenshotBlocking(shouldDisableScreenshots:Boolean, fragment:EventTicketsFragment, activity:Activity):Unit {
    val window:Window = activity.getWindow()
    // setFlags below passes FLAG_SECURE as both value and mask, so only that bit changes and the
    // window's other flags stay as they were.
    if(shouldDisableScreenshots) {
      val screenshotHelper:EventTicketsScreenshotHelper = fragment.screenshotHelper
      // FLAG_SECURE keeps the window content out of screenshots and screen recordings
      window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
      screenshotHelper.detectScreenshots = true
    } else {
        val screenshotHelper:EventTicketsScreenshotHelper = fragment.screenshotHelper
        // Removes only FLAG_SECURE, so a second call with false changes nothing further.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        screenshotHelper.detectScreenshots = false
      }
  }
