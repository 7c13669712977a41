package com.galrotro.checkout.presentation.props
