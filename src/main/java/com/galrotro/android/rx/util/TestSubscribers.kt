package com.galrotro.android.rx.util
