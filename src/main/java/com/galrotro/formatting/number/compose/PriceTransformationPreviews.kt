package com.galrotro.formatting.number.compose
