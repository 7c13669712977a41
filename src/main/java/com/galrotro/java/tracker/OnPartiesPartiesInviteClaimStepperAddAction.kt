/*
 * Empty marker type that the stepper-add effect service accepts as its callback.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimStepperAddAction
