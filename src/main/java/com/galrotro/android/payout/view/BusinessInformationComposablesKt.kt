package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.sdk.payout.Field
import com.galrotro.contract.navigation.destination.PayoutCountry

// Sample props with empty fields and no-op callbacks
private val businessInformation = InputSectionProps.BusinessInformation(
    PayoutCountry.USA,
    Field("", null),
    Field("", null),
    Field("", null),
    Field("", null),
    Field("", null),
    Field("", null),
    Field("", null),
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    NeedsAttention.None,
    false,
    {}
)
