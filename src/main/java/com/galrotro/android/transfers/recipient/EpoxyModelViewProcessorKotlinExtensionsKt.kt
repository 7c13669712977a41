package com.galrotro.android.transfers.recipient
