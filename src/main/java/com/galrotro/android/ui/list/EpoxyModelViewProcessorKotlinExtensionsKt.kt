package com.galrotro.android.ui.list
