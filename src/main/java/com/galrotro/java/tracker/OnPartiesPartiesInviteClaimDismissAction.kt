/*
 * Empty marker type taken as the invite-dismiss effect service's callback.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimDismissAction
