/*
 * The start command's host part: Robolectric creates FoxAppMemoApp and starts MainActivity as the
 * launcher would, or as a share (-Dshared.text=...) or a tap on the uninstall notification
 * (-Dopen.package=...) would, then prints the texts that the screen shows.
 */
package com.taltato.foxappmemo

import android.content.Intent
import com.taltato.foxappmemo.packagewatch.UninstallNotifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("shared.text")?.let {
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
        }
        System.getProperty("open.package")?.let { intent.putExtra(UninstallNotifier.EXTRA_OPEN_PACKAGE, it) }
        launchMain(intent).use {
            compose.waitForIdle()
            println("---- FoxAppMemo screen ----")
            compose.screenTexts().forEach(::println)
        }
    }
}
