package com.galrotro.java.tracker

/**
 * Tracks when the app has shown a user a deeplink so that they can verify from within the app.
 */
interface OnUserContactVerifyShowAction
