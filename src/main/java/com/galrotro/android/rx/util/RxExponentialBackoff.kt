package com.galrotro.android.rx.util

/**
 * Holds only a private TAG and exposes no other members.
 */
class RxExponentialBackoff {
    companion object {
        private val TAG = RxExponentialBackoff::class.java.simpleName
    }
}
