/*
 * Runs the captured action with the loaded screen data once the async props have finished loading,
 * and does nothing while they are still loading.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps

// Passes the loaded data to the action once the props are no longer loading.
internal class AsyncPropsActionLambda(
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
  private val action: (BulkTicketSaleEventScreenProps.AsyncData) -> Unit,
  private val variant: Byte
) : () -> Unit {

  public override operator fun invoke() {
    // Both variant branches run the same steps, so the variant byte does not change behaviour.
    when(variant) {
      0.toByte() -> {
        // A Loading state returns without calling the action, a Failure raises an
        // IllegalStateException, and any other state throws NoWhenBranchMatchedException.
        if(props != AsyncProps.Loading) {
          when(props) {
            is AsyncProps.Success -> action(props.data!!)
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
      else -> {
        if(props != AsyncProps.Loading) {
          when(props) {
            is AsyncProps.Success -> action(props.data!!)
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
    }
  }
}
