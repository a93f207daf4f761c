/*
 * Application class that Hilt uses as the root for dependency injection.
 */
package com.taltato.foxappmemo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class FoxAppMemoApp : Application()
