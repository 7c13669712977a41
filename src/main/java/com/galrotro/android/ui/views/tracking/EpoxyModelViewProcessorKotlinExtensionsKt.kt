package com.galrotro.android.ui.views.tracking
