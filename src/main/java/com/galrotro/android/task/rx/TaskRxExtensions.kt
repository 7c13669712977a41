package com.galrotro.android.task.rx
