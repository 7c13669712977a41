package com.galrotro.android.payoutverify.view
