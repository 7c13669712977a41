package com.galrotro.android.bulkticketsale.presentation.props
