package com.galrotro.java.tracker

/**
 * Tracks when a user has tapped verification in the app but the verification hasn't hit a success case.
 */
interface OnUserContactVerifyErrorAction
