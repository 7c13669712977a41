package com.galrotro.android.browse.view
