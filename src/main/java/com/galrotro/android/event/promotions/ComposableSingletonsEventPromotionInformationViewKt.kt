package com.galrotro.android.event.promotions
