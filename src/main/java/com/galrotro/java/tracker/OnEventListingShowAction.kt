/*
 * Declares a listing show action type that has no members.
 */
package com.galrotro.java.tracker

public interface OnEventListingShowAction
