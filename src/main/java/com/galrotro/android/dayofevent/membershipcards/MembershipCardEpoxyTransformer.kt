/*
 * Declares an internal class with no members, state or behaviour.
 */
package com.galrotro.android.dayofevent.membershipcards

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class MembershipCardEpoxyTransformer
