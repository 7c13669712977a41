/*
 * Empty marker type that the register-show effect factory casts its tracker to.
 */
package com.galrotro.java.tracker

public interface OnUserRegisterShowAction
