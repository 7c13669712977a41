/*
 * A marker interface that types a reducer by its input message, output message and model.
 */
package com.galrotro.oolong.core

interface UpdateReducer<in InMessage : Any, out OutMessage : Any, Model : Any>
