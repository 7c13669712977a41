/*
 * Declares the type that the list:show effect service requires its callback to implement.
 */
package com.galrotro.java.tracker

public interface OnListShowAction
