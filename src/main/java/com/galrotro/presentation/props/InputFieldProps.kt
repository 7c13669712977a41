package com.galrotro.presentation.props
