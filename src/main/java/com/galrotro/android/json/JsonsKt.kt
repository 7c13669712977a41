package com.galrotro.android.json
