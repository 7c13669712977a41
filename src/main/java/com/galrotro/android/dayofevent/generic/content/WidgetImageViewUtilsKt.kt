package com.galrotro.android.dayofevent.generic.content
