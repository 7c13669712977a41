/*
 * Declares a memberless interface, so implementing it needs no method bodies.
 */
package com.galrotro.java.tracker

public interface OnSellSmartPricingAttemptAction
