package com.galrotro.android.payment.application.selection.epoxy
