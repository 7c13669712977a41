package com.galrotro.android.ui.view

import android.os.Handler
import android.view.View
import android.widget.TextView

/**
 * [AuthMessageHandler] backed by a [TextView].
 */
abstract class TextViewMessageHandler(val messageTextView: TextView, container: View, handler: Handler) : AuthMessageHandler(messageTextView, container, handler)
