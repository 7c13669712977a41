package com.galrotro.android.utilities
