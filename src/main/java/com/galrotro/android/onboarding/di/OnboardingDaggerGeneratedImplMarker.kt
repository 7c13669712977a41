/*
 * Declares an internal, memberless interface that extends OnboardingDagger and adds nothing.
 */
package com.galrotro.android.onboarding.di

internal interface OnboardingDaggerGeneratedImplMarker : OnboardingDagger
