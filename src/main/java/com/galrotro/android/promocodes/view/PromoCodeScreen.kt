package com.galrotro.android.promocodes.view
