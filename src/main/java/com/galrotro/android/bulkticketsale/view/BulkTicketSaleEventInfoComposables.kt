package com.galrotro.android.bulkticketsale.view
