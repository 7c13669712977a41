package com.galrotro.android.listings.presentation
