package com.galrotro.android.account.presentation.useredit
