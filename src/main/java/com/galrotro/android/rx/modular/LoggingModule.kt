package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.SubscriberModule

/**
 * Implements SubscriberModule directly rather than extending a base module. Its companion is
 * empty.
 */
class LoggingModule<T> : SubscriberModule<T> {

    companion object
}
