package com.galrotro.android.transfers
