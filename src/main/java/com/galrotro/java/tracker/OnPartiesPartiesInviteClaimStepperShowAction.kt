/*
 * Empty marker type that the stepper-show effect service accepts as its callback.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimStepperShowAction
