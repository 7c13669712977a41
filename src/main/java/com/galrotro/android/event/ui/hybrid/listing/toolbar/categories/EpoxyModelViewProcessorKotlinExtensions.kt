package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories
