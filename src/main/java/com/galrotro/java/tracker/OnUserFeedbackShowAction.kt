package com.galrotro.java.tracker

/**
 * Tracks when a user is being prompted for lightweight post-submit feedback
 *
 */
interface OnUserFeedbackShowAction
