package com.galrotro.android.venue.di
