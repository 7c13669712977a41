package com.galrotro.android.listings.view
