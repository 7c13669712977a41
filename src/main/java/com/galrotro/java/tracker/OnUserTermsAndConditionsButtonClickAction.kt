/*
 * Declares an empty marker type that the button click service accepts.
 */
package com.galrotro.java.tracker

interface OnUserTermsAndConditionsButtonClickAction
