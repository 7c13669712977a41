package com.galrotro.android.tracking
