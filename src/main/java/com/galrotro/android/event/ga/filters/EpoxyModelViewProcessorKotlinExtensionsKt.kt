package com.galrotro.android.event.ga.filters
