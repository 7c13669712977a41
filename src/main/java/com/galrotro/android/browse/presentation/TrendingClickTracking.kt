package com.galrotro.android.browse.presentation
