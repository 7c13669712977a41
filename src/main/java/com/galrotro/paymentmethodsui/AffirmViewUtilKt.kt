package com.galrotro.paymentmethodsui
