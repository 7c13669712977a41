/*
 * Declares an empty marker type that its effect service takes and MetroFactory casts to.
 */
package com.galrotro.java.tracker

interface OnUserOnboardingCompleteAction
