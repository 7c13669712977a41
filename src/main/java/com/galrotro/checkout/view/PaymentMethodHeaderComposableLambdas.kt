/*
 * Builds sixteen top-level composable lambda instances through composableLambdaInstance, each
 * pairing a PaymentMethodHeaderComposable block with a fixed integer key. The Compose runtime uses
 * the key to identify the lambda's group across compositions, so each key must stay unique and
 * unchanged for its block. Every instance passes tracked = false, so the runtime does not track it
 * for recomposition scopes the way it tracks a tracked lambda. As top-level vals, the instances
 * are created once when the file initializes and are shared by every caller.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.composableLambdaInstance

val paymentMethodHeaderLambda1 = composableLambdaInstance(
  key = -83182390,
  tracked = false,
  block = PaymentMethodHeaderComposable1,
)

/**
 * From here the numbering of the vals and the blocks diverges: lambdas 2 through 9 wrap blocks 9
 * through 16, and lambdas 10 through 16 wrap blocks 2 through 8. Renaming or reordering must keep
 * this mapping rather than match the suffixes.
 */
val paymentMethodHeaderLambda2 = composableLambdaInstance(
  key = 1276014508,
  tracked = false,
  block = PaymentMethodHeaderComposable9,
)

val paymentMethodHeaderLambda3 = composableLambdaInstance(
  key = 556166371,
  tracked = false,
  block = PaymentMethodHeaderComposable10,
)

val paymentMethodHeaderLambda4 = composableLambdaInstance(
  key = 2092963777,
  tracked = false,
  block = PaymentMethodHeaderComposable11,
)

val paymentMethodHeaderLambda5 = composableLambdaInstance(
  key = -1057742181,
  tracked = false,
  block = PaymentMethodHeaderComposable12,
)

val paymentMethodHeaderLambda6 = composableLambdaInstance(
  key = 895762590,
  tracked = false,
  block = PaymentMethodHeaderComposable13,
)

val paymentMethodHeaderLambda7 = composableLambdaInstance(
  key = -1248465536,
  tracked = false,
  block = PaymentMethodHeaderComposable14,
)

val paymentMethodHeaderLambda8 = composableLambdaInstance(
  key = 828179975,
  tracked = false,
  block = PaymentMethodHeaderComposable15,
)

val paymentMethodHeaderLambda9 = composableLambdaInstance(
  key = -1309953186,
  tracked = false,
  block = PaymentMethodHeaderComposable16,
)

val paymentMethodHeaderLambda10 = composableLambdaInstance(
  key = -459475818,
  tracked = false,
  block = PaymentMethodHeaderComposable2,
)

val paymentMethodHeaderLambda11 = composableLambdaInstance(
  key = -961930049,
  tracked = false,
  block = PaymentMethodHeaderComposable3,
)

val paymentMethodHeaderLambda12 = composableLambdaInstance(
  key = -1697920145,
  tracked = false,
  block = PaymentMethodHeaderComposable4,
)

val paymentMethodHeaderLambda13 = composableLambdaInstance(
  key = 1812231379,
  tracked = false,
  block = PaymentMethodHeaderComposable5,
)

val paymentMethodHeaderLambda14 = composableLambdaInstance(
  key = 182703066,
  tracked = false,
  block = PaymentMethodHeaderComposable6,
)

val paymentMethodHeaderLambda15 = composableLambdaInstance(
  key = -2071217910,
  tracked = false,
  block = PaymentMethodHeaderComposable7,
)

val paymentMethodHeaderLambda16 = composableLambdaInstance(
  key = 459978338,
  tracked = false,
  block = PaymentMethodHeaderComposable8,
)
