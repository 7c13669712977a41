package com.galrotro.venue.commerce.android.ui.extension
