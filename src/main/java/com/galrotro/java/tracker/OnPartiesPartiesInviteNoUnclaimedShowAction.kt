/*
 * Memberless marker that the no_unclaimed show effect service takes as its callback.
 */
package com.galrotro.java.tracker

interface OnPartiesPartiesInviteNoUnclaimedShowAction
