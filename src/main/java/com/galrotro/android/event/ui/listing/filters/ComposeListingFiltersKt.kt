package com.galrotro.android.event.ui.listing.filters
