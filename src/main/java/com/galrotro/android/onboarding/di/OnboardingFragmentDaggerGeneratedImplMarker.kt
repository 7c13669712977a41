/*
 * Declares an internal, memberless interface that extends OnboardingFragmentDagger and adds
 * nothing.
 */
package com.galrotro.android.onboarding.di

internal interface OnboardingFragmentDaggerGeneratedImplMarker : OnboardingFragmentDagger
