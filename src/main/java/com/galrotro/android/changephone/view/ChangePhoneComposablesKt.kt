package com.galrotro.android.changephone.view
