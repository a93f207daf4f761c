/*
 * Exercises the Compose screens through MainActivity under Robolectric, against three memos stored
 * in the app's singleton repository before each test. Each test launches the activity, acts on
 * nodes found by text, content description or set-text action, and waits with waitForText because
 * loading and saving run asynchronously; results are then checked both on screen, via screenTexts,
 * and in the repository. Export goes through Robolectric's activity-result and content-resolver
 * shadows, so the written JSON or a failing stream can be inspected.
 */
package com.taltato.foxappmemo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.taltato.foxappmemo.appContext
import com.taltato.foxappmemo.appRepository
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.installApp
import com.taltato.foxappmemo.launchMain
import com.taltato.foxappmemo.packagewatch.UninstallNotifier
import com.taltato.foxappmemo.screenTexts
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * The tall screen qualifier keeps more of the list and the form on screen; form fields are still
 * scrolled to before use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ScreensTest {
    /**
     * An empty rule, because launchMain starts the activity rather than the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val repo by lazy { appRepository() }

    /**
     * Alpha is rated 3 with two tags and a memo, Beta is rated 1 with one tag, and Gamma is
     * unrated and untagged under a different package prefix; the tests below rely on these
     * differences.
     */
    @Before
    fun storeMemos() = runBlocking {
        repo.saveApp(AppEntity("com.example.alpha", "Alpha", rating = 3, status = "main", memo = "Daily driver"), listOf("tools", "daily"))
        repo.saveApp(AppEntity("com.example.beta", "Beta", rating = 1, status = "avoid"), listOf("games"))
        repo.saveApp(AppEntity("org.sample.gamma", "Gamma", status = "trying"), emptyList())
    }

    /**
     * Polls screenTexts for up to 5 s until the text's presence equals present; on timeout the
     * error lists what the screen showed.
     */
    private fun ComposeTestRule.waitForText(text: String, present: Boolean = true) = try {
        waitUntil(5_000) { (text in screenTexts()) == present }
    } catch (e: Throwable) {
        throw AssertionError("$text / $present: ${screenTexts()}", e)
    }

    /**
     * Requiring both the label and a set-text action picks the text field over a chip or icon with
     * the same words, such as the Add tag button.
     */
    private fun ComposeTestRule.field(label: String) = onNode(hasText(label) and hasSetTextAction())

    private fun assertShown(texts: List<String>, vararg expected: String) =
        assertTrue("${expected.toList()} in $texts", texts.containsAll(expected.toList()))

    private fun stored(pkg: String) = runBlocking { repo.getAppWithTags(pkg) }

    @Test
    fun mainListShowsSearchesAndFiltersMemos() {
        launchMain().use {
            compose.waitForText("Gamma")
            val texts = compose.screenTexts()
            // Ratings appear as words after the status (3 as Like, 1 as Not for me), tags are
            // joined with #, and unrated Gamma shows only its status.
            assertShown(texts, "Alpha", "com.example.alpha", "Main · Like", "#tools, #daily", "Daily driver", "Avoid · Not for me", "Trying")

            // The query matches the package case-insensitively, so EXAMPLE keeps both com.example
            // apps and drops org.sample.gamma.
            compose.onNode(hasSetTextAction()).performTextInput("EXAMPLE")
            compose.waitForText("Gamma", present = false)
            assertShown(compose.screenTexts(), "Alpha", "Beta")
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            compose.waitForText("No apps match \"zzz\"")
            compose.onNodeWithContentDescription("Clear search").performClick()
            compose.waitForText("Gamma")

            compose.onNodeWithContentDescription("Filter").performClick()
            // Filters combine: the tools tag leaves only Alpha, choosing Not for me still keeps
            // it, and adding the Avoid status removes it because Alpha's status is main.
            compose.onNodeWithText("tools").performClick()
            compose.waitForText("Beta", present = false)
            assertFalse("Gamma" in compose.screenTexts())
            compose.onNodeWithText("Not for me").performClick()
            compose.waitForText("Alpha")
            compose.onNodeWithText("Avoid").performClick()
            compose.waitForText("No apps match the filters")
            compose.onNodeWithText("Clear filters").performClick()
            compose.waitForText("Gamma")
            assertShown(compose.screenTexts(), "Beta")
        }
    }

    @Test
    fun addButtonSavesANewMemoWithNewAndExistingTags() {
        launchMain().use {
            compose.onNodeWithContentDescription("Add app").performClick()
            compose.waitForText("Select from installed apps")
            compose.field("App name").performTextInput("Delta")
            compose.field("Package name").performTextInput("com.example.delta")
            // Normal is stored as rating 2 and Ongoing as status ongoing; games is an existing
            // tag, and new is created through the Add tag icon.
            compose.onNodeWithText("Normal").performClick()
            compose.onNodeWithText("Ongoing").performClick()
            compose.onNodeWithText("games").performClick()
            compose.field("Add tag").performTextInput("new")
            compose.onNodeWithContentDescription("Add tag").performClick()
            compose.field("Memo").performScrollTo().performTextInput("Nice")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.waitForText("Delta")
        }
        val delta = stored("com.example.delta")!!
        assertEquals(AppEntity("com.example.delta", "Delta", rating = 2, status = "ongoing", memo = "Nice"), delta.app)
        assertEquals(listOf("games", "new"), delta.tags.map { it.name }.sorted())
    }

    @Test
    fun tappingAMemoEditsIt() {
        launchMain().use {
            compose.waitForText("Alpha")
            compose.onNodeWithText("Alpha").performClick()
            compose.waitForText("Edit app")
            val texts = compose.screenTexts()
            // Editable field values appear in brackets in screenTexts; the package field comes
            // with a note that it can't be changed.
            assertShown(texts, "[com.example.alpha]", "[Daily driver]", "The package name of a saved app can't be changed")
            // Tapping the selected daily chip drops that tag, leaving only tools.
            compose.onNodeWithText("daily").performClick()
            compose.field("Memo").performScrollTo().performTextReplacement("Weekly")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.waitForText("Weekly")
        }
        val alpha = stored("com.example.alpha")!!
        assertEquals("Weekly", alpha.app.memo)
        assertEquals(listOf("tools"), alpha.tags.map { it.name })
    }

    @Test
    fun sharedStoreLinkOpensAFilledForm() {
        // The package comes from the link's id parameter, with hl ignored, and the name from the
        // text before the link.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Epsilon https://play.google.com/store/apps/details?id=com.example.epsilon&hl=en")
        launchMain(share).use {
            compose.waitForText("[com.example.epsilon]")
            val texts = compose.screenTexts()
            assertShown(texts, "Add app", "[Epsilon]")
        }
    }

    @Test
    fun notificationTapOpensTheStoredMemo() {
        // An intent that carries EXTRA_OPEN_PACKAGE opens the edit form for that stored memo, with
        // its tag shown.
        launchMain(Intent().putExtra(UninstallNotifier.EXTRA_OPEN_PACKAGE, "com.example.beta")).use {
            compose.waitForText("Edit app")
            val texts = compose.screenTexts()
            assertShown(texts, "[Beta]", "[com.example.beta]", "games")
        }
    }

    @Test
    fun installedAppPickStartsANewMemo() {
        // The label becomes the app name, and the picked app is saved with the default status
        // trying.
        installApp("com.example.zeta", "Zeta Notes")
        launchMain().use {
            compose.onNodeWithContentDescription("Installed apps").performClick()
            compose.waitForText("Zeta Notes")
            assertShown(compose.screenTexts(), "Select an app")
            compose.onNodeWithText("Zeta Notes").performClick()
            compose.waitForText("[com.example.zeta]")
            assertShown(compose.screenTexts(), "[Zeta Notes]")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.waitForText("Zeta Notes")
        }
        assertEquals("trying", stored("com.example.zeta")!!.app.status)
    }

    @Test
    fun swipeAsksAndCancelKeepsWhileDeleteRemovesTheMemo() {
        launchMain().use {
            compose.waitForText("Beta")
            // Counts Button-role nodes; after the delete, the count must equal the one taken here.
            val buttons = { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes().size }
            val buttonsBefore = buttons()
            compose.onNodeWithText("Beta").performTouchInput { swipeLeft() }
            compose.waitForText("Delete the memo for Beta?")
            // Cancel closes the dialog and keeps the stored memo; a second swipe then deletes it
            // and shows a confirmation message.
            compose.onNodeWithText("Cancel").performClick()
            compose.waitForText("Delete the memo for Beta?", present = false)
            assertEquals("Beta", stored("com.example.beta")!!.app.appName)
            compose.onNodeWithText("Beta").performTouchInput { swipeLeft() }
            compose.onNodeWithText("Delete").performClick()
            compose.waitForText("Beta deleted")
            assertEquals(buttonsBefore, buttons())
        }
        assertNull(stored("com.example.beta"))
    }

    private fun export(stream: OutputStream): List<String> {
        val uri = Uri.parse("content://documents/foxappmemo.json")
        // Robolectric's resolver hands this stream to whatever opens the URI for writing, so the
        // test sees the exported bytes.
        shadowOf(appContext.contentResolver).registerOutputStream(uri, stream)
        launchMain().use { scenario ->
            compose.waitForText("Gamma")
            compose.onNodeWithContentDescription("Export JSON").performClick()
            // Polled because the document request starts asynchronously; reading
            // nextStartedActivityForResult consumes the request, so once found it is kept through
            // ?:.
            var request: ShadowActivity.IntentForResult? = null
            compose.waitUntil(5_000) {
                scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult ?: request }
                request?.intent?.action == Intent.ACTION_CREATE_DOCUMENT
            }
            // Answers the request as the document picker would, returning the registered URI.
            scenario.onActivity { shadowOf(it).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(uri)) }
            // screenTexts wraps content descriptions in parentheses, so the Export JSON button
            // doesn't satisfy this check; a result message such as Exported as JSON or Export
            // failed does.
            compose.waitUntil(5_000) { compose.screenTexts().any { it.startsWith("Export") } }
            return compose.screenTexts()
        }
    }

    @Test
    fun exportWritesAllMemosWithTagsAsJson() {
        val out = ByteArrayOutputStream()
        assertShown(export(out), "Exported as JSON")
        // The file decodes as a list of AppWithTags, so each memo carries its tags.
        val apps = Json.decodeFromString<List<AppWithTags>>(out.toString(Charsets.UTF_8))
        assertEquals(listOf("Alpha", "Beta", "Gamma"), apps.map { it.app.appName }.sorted())
        assertEquals(listOf("games"), apps.first { it.app.appName == "Beta" }.tags.map { it.name })
    }

    @Test
    fun exportFailureIsShown() {
        // Every write throws, so the IOException's message reaches the screen.
        val full = object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
            override fun write(b: ByteArray, off: Int, len: Int) = throw IOException("disk full")
        }
        assertShown(export(full), "Export failed: disk full")
    }
}
