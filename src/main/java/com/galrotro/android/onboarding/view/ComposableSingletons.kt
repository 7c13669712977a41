package com.galrotro.android.onboarding.view

import androidx.compose.runtime.internal.composableLambdaInstance
import com.galrotro.parties.view.compose.PartiesOverviewComposablesSyntheticLambda5

// Shared, capture-free composable lambda used by the onboarding composables.
internal val onboardingLambda = composableLambdaInstance(-848494798, false, PartiesOverviewComposablesSyntheticLambda5(20))
