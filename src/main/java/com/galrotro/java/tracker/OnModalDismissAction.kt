/*
 * Declares an empty marker type that the modal-dismiss service takes as its callback.
 */
package com.galrotro.java.tracker

public interface OnModalDismissAction
