/*
 * Key function whose invoke throws NullPointerException for every index.
 */
package com.galrotro.performer.view.fragment.view

class SuccessUiStateItemsKey protected constructor() : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
