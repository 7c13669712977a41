package com.galrotro.java.tracker

/**
 * User Performer Track
 */
interface OnUserPerformerTrackAction
