/*
 * One-way model conversion, callable like a function through invoke.
 */
package com.galrotro.android.gson.adapter

interface ModelMapper<From, To> {
    operator fun invoke(model: From): To
}
