/*
 * A memberless interface: implementing it requires no method bodies.
 */
package com.galrotro.java.tracker

public interface OnSellUpdateSuccessAction
