/*
 * Wraps a LoginMessageHandler as a Runnable whose run calls its showMessage, so showing a message
 * can be handed on as a task.
 */
package com.galrotro.android.ui.fragments;

public final class ShowMessageRunnable implements Runnable {

    private final AuthLoginFragment.LoginMessageHandler handler;

    @Override
    public final void run() {
        this.handler.showMessage();
    }

    private ShowMessageRunnable(AuthLoginFragment.LoginMessageHandler handler) {
        this.handler = handler;
    }

    /**
     * The only way to build one, because the constructor is private.
     */
    public static Runnable create(AuthLoginFragment.LoginMessageHandler handler) {
        return new ShowMessageRunnable(handler);
    }
}
