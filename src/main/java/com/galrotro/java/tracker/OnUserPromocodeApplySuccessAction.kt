package com.galrotro.java.tracker

/**
 * Success applying a promocode.
 */
interface OnUserPromocodeApplySuccessAction
