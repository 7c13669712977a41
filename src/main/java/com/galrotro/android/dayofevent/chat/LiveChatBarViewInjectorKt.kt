package com.galrotro.android.dayofevent.chat
