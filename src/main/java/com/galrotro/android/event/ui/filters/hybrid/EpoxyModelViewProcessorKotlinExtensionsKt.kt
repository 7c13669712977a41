package com.galrotro.android.event.ui.filters.hybrid
