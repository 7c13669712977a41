/*
 * Empty marker type that the register-submit effect factory casts its tracker to.
 */
package com.galrotro.java.tracker

public interface OnUserRegisterSubmitAction
