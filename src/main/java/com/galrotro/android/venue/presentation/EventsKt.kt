package com.galrotro.android.venue.presentation
