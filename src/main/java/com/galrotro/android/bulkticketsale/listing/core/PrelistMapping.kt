package com.galrotro.android.bulkticketsale.listing.core
