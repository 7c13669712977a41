/*
 * Marker interface typing the callback that the checkout webview timeout effect service needs.
 */
package com.galrotro.java.tracker

public interface OnCheckoutWebviewTimeoutAction
