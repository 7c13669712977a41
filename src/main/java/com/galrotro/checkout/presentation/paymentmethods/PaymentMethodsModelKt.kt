package com.galrotro.checkout.presentation.paymentmethods
