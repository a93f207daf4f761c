/*
 * Test-side host helpers: launch MainActivity under Robolectric as the system would, reach the
 * app's own singleton AppRepository through a receiver that Hilt injects, wait for background
 * work, and read the texts that the screen shows.
 */
package com.taltato.foxappmemo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taltato.foxappmemo.data.repository.AppRepository
import com.taltato.foxappmemo.packagewatch.PackageChangeReceiver
import org.robolectric.Shadows.shadowOf

val appContext: Context get() = ApplicationProvider.getApplicationContext()

fun launchMain(intent: Intent = Intent(appContext, MainActivity::class.java)): ActivityScenario<MainActivity> =
    ActivityScenario.launch(intent.setClass(appContext, MainActivity::class.java))

/** The app's singleton AppRepository, as Hilt injects it into the package receiver. */
fun appRepository(): AppRepository =
    PackageChangeReceiver().also { it.onReceive(appContext, Intent()) }.appRepository

/** Installs an app with [label] in Robolectric's PackageManager. */
fun installApp(packageName: String, label: String, firstInstallTime: Long = System.currentTimeMillis()) {
    val info = PackageInfo().apply {
        this.packageName = packageName
        this.firstInstallTime = firstInstallTime
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
    }
    shadowOf(appContext.packageManager).installPackage(info)
}

/**
 * Sends a package broadcast as the system does. Robolectric registers the manifest's receivers
 * with their actions alone, so the manifest's `package` data scheme is added to their filters here.
 */
fun sendPackageBroadcast(action: String, packageName: String) {
    shadowOf(appContext as Application).registeredReceivers.map { it.intentFilter }
        .filter { it.hasAction(action) && !it.hasDataScheme("package") }
        .forEach { it.addDataScheme("package") }
    appContext.sendBroadcast(Intent(action, Uri.parse("package:$packageName")))
}

/** Runs the main looper until [done] holds, for work that finishes on background threads. */
fun awaitTrue(timeoutMs: Long = 5_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Every text, field value and icon label on screen, dialogs included, in drawing order. */
fun ComposeTestRule.screenTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
        node.children.forEach(::walk)
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false).forEach(::walk)
    return texts
}
