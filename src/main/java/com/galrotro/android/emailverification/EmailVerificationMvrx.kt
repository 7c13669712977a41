package com.galrotro.android.emailverification
