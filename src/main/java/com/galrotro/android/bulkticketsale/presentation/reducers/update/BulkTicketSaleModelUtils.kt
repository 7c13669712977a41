package com.galrotro.android.bulkticketsale.presentation.reducers.update
