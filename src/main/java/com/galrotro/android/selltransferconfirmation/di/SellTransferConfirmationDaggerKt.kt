package com.galrotro.android.selltransferconfirmation.di
