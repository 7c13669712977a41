package com.galrotro.java.tracker

/**
 * Taps a button in the nav flow into our user generated content flow
 *
 */
interface OnUserGeneratedContentUploadFlowClickAction
