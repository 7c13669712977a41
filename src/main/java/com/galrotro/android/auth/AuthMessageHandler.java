/*
 * Shows a message view by animating its height up to its content, then collapses it to zero after
 * 8000 ms through the handler. onComplete shakes the parent, if there is one, and only errors pass
 * this handler as the animation callback. Both show methods cast this to TextViewMessageHandler to
 * set the text, so they work only on that subclass.
 */
package com.galrotro.android.auth;

import android.os.Handler;
import android.view.View;

import com.galrotro.android.ui.animation.AnimationUtils;

public abstract class AuthMessageHandler extends AnimationUtils.HeightCallback {

    public final View messageView;
    public final View parent;
    public final Handler handler;

    public AuthMessageHandler(View messageView, View parent, Handler handler) {
        this.messageView = messageView;
        this.parent = parent;
        this.handler = handler;
    }

    // Hides the message again once its display time is over
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AnimationUtils.animateHeight(messageView, 0);
        }
    };

    /**
     * These empty styling hooks run before the text is set, and subclasses can override them to
     * style errors and messages differently.
     */
    public void setMessageStyleError() {

    }

    public void setMessageStyleMessage() {

    }

    @Override
    public void onComplete() {
        if (parent != null) {
            AnimationUtils.shake(parent, 0, 20.0F);
        }
    }

    public void showError(String error) {
        setMessageStyleError();
        TextViewMessageHandler textViewHandler = (TextViewMessageHandler) this;
        textViewHandler.messageTextView.setText(error);
        // Errors pass this handler as callback so the parent shakes when the animation completes
        textViewHandler.parent.post(() -> AnimationUtils.animateHeightWrapContent(textViewHandler.messageView, this));

        // Removing the pending callback first restarts the timer: an error at 0 s followed by a
        // message at 5 s collapses at 13 s, not at 8 s.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 8000);
    }

    public void showMessage(String message) {
        setMessageStyleMessage();
        TextViewMessageHandler textViewHandler = (TextViewMessageHandler) this;
        textViewHandler.messageTextView.setText(message);
        textViewHandler.parent.post(() -> AnimationUtils.animateHeightWrapContent(textViewHandler.messageView, null));

        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 8000);
    }

}
