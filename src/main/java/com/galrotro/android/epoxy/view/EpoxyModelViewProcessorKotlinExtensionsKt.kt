package com.galrotro.android.epoxy.view
