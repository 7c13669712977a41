package com.galrotro.android.facebookaccountupdate

/**
 * Controls when and if we want to show the Facebook account update prompt
 *
 */
interface FacebookAccountUpdateController
