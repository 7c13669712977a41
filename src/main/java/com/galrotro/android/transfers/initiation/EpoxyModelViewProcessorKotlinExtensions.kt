package com.galrotro.android.transfers.initiation
