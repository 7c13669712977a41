package com.galrotro.java.tracker

/**
 * User Performer Untrack
 */
interface OnUserPerformerUntrackAction
