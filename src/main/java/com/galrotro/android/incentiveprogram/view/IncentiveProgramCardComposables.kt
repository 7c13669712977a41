package com.galrotro.android.incentiveprogram.view

import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps

/**
 * Action labelled "See details" whose click handler does nothing.
 */
private val seeDetailsAction = IncentiveProgramCardProps.Action("See details") {}
