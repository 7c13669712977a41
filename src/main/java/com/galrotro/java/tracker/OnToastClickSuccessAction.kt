package com.galrotro.java.tracker

/**
 * Fired when a customer successfully clicks on the toast.
 */
public interface OnToastClickSuccessAction
