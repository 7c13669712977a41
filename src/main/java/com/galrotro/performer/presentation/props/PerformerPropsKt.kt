package com.galrotro.performer.presentation.props
