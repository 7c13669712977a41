package com.galrotro.java.tracker

/**
 * Tracks when a user submits the bare minimum to dismiss the lightweight post-submit feedback prompt
 *
 */
interface OnUserFeedbackDismissAction
