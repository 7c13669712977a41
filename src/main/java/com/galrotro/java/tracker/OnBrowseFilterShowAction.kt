/*
 * Marker interface typing the callback that the browse filter show effect service receives.
 */
package com.galrotro.java.tracker

public interface OnBrowseFilterShowAction
