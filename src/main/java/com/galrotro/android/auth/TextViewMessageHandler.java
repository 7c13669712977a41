/*
 * Supplies the TextView both as the animated message view and, typed as TextView, as the target
 * the show methods write text into.
 */
package com.galrotro.android.auth;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public class TextViewMessageHandler extends AuthMessageHandler {

    public final TextView messageTextView;

    public TextViewMessageHandler(TextView messageTextView, View parent, Handler handler) {
        super(messageTextView, parent, handler);
        this.messageTextView = messageTextView;
    }

}
