package com.galrotro.java.tracker

/**
 * Tracks when a user has tapped verification in the app that hasn't hit the server yet.
 */
interface OnUserContactVerifySuccessAction
