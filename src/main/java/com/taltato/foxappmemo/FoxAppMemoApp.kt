/*
 * Application class that Hilt uses as the root for dependency injection.
 */
package com.taltato.foxappmemo

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class FoxAppMemoApp : Hilt_FoxAppMemoApp()
