/*
 * Lets a Kotlin function serve as an RxJava Function or Predicate. apply invokes the wrapped
 * function and casts its result to the type its classId expects, so a mismatched function or
 * result throws ClassCastException; classId 0 and values above 8 take the String cast. test
 * ignores classId and always treats the function as ExperimentationAppFeatureImplLambda1 returning
 * Boolean.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.experimentation.view.ExperimentationAppFeatureImplLambda1
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

public class EventTicketsPresenterImplLambda38(
  public val function: Function1<*, *>,
  public val classId: Byte,
) : Predicate<Any>, Function<Any, Any> {
  public override fun apply(p1: Any): Any {
    return when (classId.toInt()) {
      1 -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as ObservableSource<*>
      2 -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as ObservableSource<*>
      3 -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as Boolean
      4 -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as Option<*>
      // Branches 5 to 7 wrap EventTicketsPresenterImplLambda3, whose stream-returning branches
      // supply the ObservableSource or CompletableSource.
      5 -> (function as EventTicketsPresenterImplLambda3).invoke(p1) as ObservableSource<*>
      6 -> (function as EventTicketsPresenterImplLambda3).invoke(p1) as ObservableSource<*>
      7 -> (function as EventTicketsPresenterImplLambda3).invoke(p1) as CompletableSource
      8 -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as AuthUser
      else -> (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as String
    }
  }

  public override fun test(p1: Any): Boolean {
    return (function as ExperimentationAppFeatureImplLambda1).invoke(p1) as Boolean
  }
}
