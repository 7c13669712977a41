package com.galrotro.android.trustsignals.presentation

import com.galrotro.contract.navigation.VerifiedPerformerExplainerNavigable

/**
 * The explainer's configuration is the navigable's Config: the screen shows what the navigation
 * was asked to open.
 */
public typealias VerifiedPerformerExplainerConfig = VerifiedPerformerExplainerNavigable.Config
