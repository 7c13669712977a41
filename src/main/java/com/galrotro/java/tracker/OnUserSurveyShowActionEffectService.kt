package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no fields, so one instance can be shared by every caller.
 */
class OnUserSurveyShowActionEffectService {
  // The returned effect has no working implementation and always fails when run.
  fun userSurveyShowEffect(
    pageType: TsmEnumUserSurveyPageType,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    throw NullPointerException()
  }
}
