/*
 * Declares no members, so any class can implement it as a marker.
 */
package com.galrotro.java.tracker

public interface OnUserLoginSuccessAction
