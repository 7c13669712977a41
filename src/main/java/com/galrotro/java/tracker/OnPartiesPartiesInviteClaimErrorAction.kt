/*
 * Empty marker type for party invite claim errors, with no members.
 */
package com.galrotro.java.tracker

public interface OnPartiesPartiesInviteClaimErrorAction
