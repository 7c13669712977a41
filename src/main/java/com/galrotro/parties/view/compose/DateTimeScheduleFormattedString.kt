package com.galrotro.parties.view.compose
