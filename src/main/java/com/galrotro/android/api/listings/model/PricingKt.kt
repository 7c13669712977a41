package com.galrotro.android.api.listings.model
