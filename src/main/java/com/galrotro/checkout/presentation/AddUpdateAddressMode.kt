package com.galrotro.checkout.presentation

/**
 * How the shipping address screen opens: ADD a new address or EDIT the given one for a signed-in
 * user, ADD_GUEST for a guest.
 */
enum class AddUpdateAddressMode {
    ADD,
    EDIT,
    ADD_GUEST,
}
