package com.galrotro.android.db.history
