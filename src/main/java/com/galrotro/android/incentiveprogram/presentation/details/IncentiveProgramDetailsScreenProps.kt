package com.galrotro.android.incentiveprogram.presentation.details

/**
 * Top-level state of the details sheet: [Waiting] until the data arrives,
 * then [Ready] with the full [IncentiveProgramDetailsProps].
 */
sealed interface IncentiveProgramDetailsScreenProps {
    /**
     * No data yet, so this state carries no props.
     */
    data object Waiting : IncentiveProgramDetailsScreenProps

    data class Ready(val props: IncentiveProgramDetailsProps) : IncentiveProgramDetailsScreenProps
}
