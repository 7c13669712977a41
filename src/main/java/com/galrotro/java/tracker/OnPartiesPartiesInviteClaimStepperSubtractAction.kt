/*
 * Empty marker type that the stepper-subtract effect service accepts as its callback.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimStepperSubtractAction
