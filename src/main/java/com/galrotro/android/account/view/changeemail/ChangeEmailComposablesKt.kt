package com.galrotro.android.account.view.changeemail
