package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Shapes the status+dismissal source into the [IncentiveProgramStatus]?-flow for one [surface]:
 * derives the effective status, then suppresses an Actionable whose dismissal matches it for that
 * surface. [IncentiveProgramSurface.BrowseToast] additionally never shows an EnrolledCompleted status.
 */
internal fun IncentiveProgramRepositoryImpl.mapStatus(
    source: Flow<IncentiveProgramRepositoryImpl.StatusWithDismissal>,
    surface: IncentiveProgramSurface,
): Flow<IncentiveProgramStatus?> = source.map { withDismissal ->
    when (val e = effectiveStatus(withDismissal)) {
        // With no effective status, no surface shows anything; non-Actionable statuses pass
        // through unfiltered.
        null -> null
        is IncentiveProgramStatus.Actionable -> {
            val selected = withDismissal.dismissal
            // A dismissal hides the status only when the surface rule below also holds; otherwise
            // the BrowseToast check still runs.
            if (
                selected != null &&
                when (surface) {
                    IncentiveProgramSurface.Debug -> selected.matches(e)
                    // Only the not-yet-enrolled status is hidden on dismiss here.
                    IncentiveProgramSurface.Browse -> e is IncentiveProgramStatus.Actionable.EligibleNotEnrolled && selected.matches(e)
                    IncentiveProgramSurface.Checkout -> selected.matches(e)
                    // Dismissal does not apply to these surfaces.
                    IncentiveProgramSurface.BrowseToast, IncentiveProgramSurface.CreditHub, IncentiveProgramSurface.DetailsSheet,
                    IncentiveProgramSurface.PostPurchase, IncentiveProgramSurface.Settings -> false
                }
            ) {
                null
            } else if (surface == IncentiveProgramSurface.BrowseToast && e is IncentiveProgramStatus.Actionable.EnrolledCompleted) {
                null
            } else {
                e
            }
        }
        else -> e
    }
}
