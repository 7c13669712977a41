package com.galrotro.android.account.view.changephone
