package com.galrotro.android.dayofevent.widgets
