package com.galrotro.android.iterate
