package com.galrotro.android.ui.utilities
