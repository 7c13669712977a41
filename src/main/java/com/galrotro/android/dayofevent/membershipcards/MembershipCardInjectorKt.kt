package com.galrotro.android.dayofevent.membershipcards
