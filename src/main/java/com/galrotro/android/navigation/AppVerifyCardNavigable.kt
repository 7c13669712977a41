package com.galrotro.android.navigation

import com.galrotro.contract.navigation.VerifyCardNavigable

/**
 * With no body, every member must have a default in VerifyCardNavigable.
 */
class AppVerifyCardNavigable : VerifyCardNavigable
