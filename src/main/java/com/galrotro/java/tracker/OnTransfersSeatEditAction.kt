/*
 * Declares an empty public interface in the tracker package, with no members.
 */
package com.galrotro.java.tracker

public interface OnTransfersSeatEditAction
