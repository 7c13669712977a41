package com.galrotro.android.bulkticketsale.listing.view
