package com.galrotro.android.adapters.discovery
