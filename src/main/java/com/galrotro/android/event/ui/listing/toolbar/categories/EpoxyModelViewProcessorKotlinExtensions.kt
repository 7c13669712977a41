package com.galrotro.android.event.ui.listing.toolbar.categories
