package com.galrotro.android.dayofevent.rally
