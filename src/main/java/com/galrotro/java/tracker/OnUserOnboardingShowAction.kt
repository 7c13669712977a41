package com.galrotro.java.tracker

/**
 * User Onboarding Show
 */
interface OnUserOnboardingShowAction
