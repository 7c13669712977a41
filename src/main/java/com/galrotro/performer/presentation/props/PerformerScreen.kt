/*
 * Bundles the props for each section of the performer screen with its callbacks, letting one
 * immutable value drive the whole screen; the filter callbacks report opening and closing.
 */
package com.galrotro.performer.presentation.props

data class PerformerScreen(
    val performerInfo: PerformerInfoProps,
    val eventsHierarchy: EventsHierarchyProps,
    val locationPermissionPromptProps: PerformerLocationPermissionPromptProps,
    val buyerGuaranteeProps: BuyerGuaranteeProps,
    val verifiedPerformerProps: VerifiedPerformerProps,
    val verifiedByGalroTroProps: VerifiedByGalroTroProps,
    val onShown: () -> Unit,
    val onFiltersShown: () -> Unit,
    val onFiltersDismissed: () -> Unit,
)
