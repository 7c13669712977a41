/*
 * Empty marker interface with no members and no default behavior.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimSuccessAction
