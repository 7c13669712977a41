/*
 * Shows an error text, animates the parent's height to the text's height with this object as the
 * callback, and clears the text eight seconds later.
 */
package com.galrotro.android.ui.view

import android.os.Handler
import android.view.View
import android.widget.TextView

import com.galrotro.android.ui.animation.AnimationUtils

abstract class AuthMessageHandler(
  val messageView: TextView,
  val parent: View,
  val handler: Handler,
) : AnimationUtils.HeightCallback() {

  // Clears the message after it has been shown for a while
  val runnable = Runnable {
    messageView.text = null
  }

  fun showError(errString: String) {
    this as TextViewMessageHandler

    messageTextView.text = errString

    parent.post {
      AnimationUtils.animateHeight(parent, messageTextView.height, this@AuthMessageHandler)
    }

    // Removing the callback first restarts the 8000 ms timer, so each new error is shown for the
    // full time.
    handler.removeCallbacks(runnable)
    handler.postDelayed(runnable, 8000L)
  }

}
