package com.galrotro.android.account.view.changepassword
