package com.galrotro.android.iterate

/**
 * Records user/device identity to Iterate.
 */
public interface IterateIntegration {
}
