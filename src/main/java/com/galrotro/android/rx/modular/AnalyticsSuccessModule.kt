package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.NextModule

/**
 * Handles next values only and adds nothing beyond NextModule.
 */
class AnalyticsSuccessModule<T> : NextModule<T>()
