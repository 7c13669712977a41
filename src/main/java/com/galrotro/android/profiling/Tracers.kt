package com.galrotro.android.profiling
