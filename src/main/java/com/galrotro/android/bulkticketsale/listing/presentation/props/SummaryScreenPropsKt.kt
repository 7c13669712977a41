package com.galrotro.android.bulkticketsale.listing.presentation.props
