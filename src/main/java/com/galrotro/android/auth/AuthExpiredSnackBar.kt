package com.galrotro.android.auth

class AuthExpiredSnackBar
