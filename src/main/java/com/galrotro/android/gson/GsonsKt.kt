package com.galrotro.android.gson
