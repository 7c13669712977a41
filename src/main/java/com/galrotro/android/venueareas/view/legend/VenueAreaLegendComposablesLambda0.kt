package com.galrotro.android.venueareas.view.legend
