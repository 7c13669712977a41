package com.galrotro.android.venue.view.fragment
