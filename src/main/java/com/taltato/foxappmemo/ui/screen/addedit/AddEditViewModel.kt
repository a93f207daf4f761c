/*
 * State of the memo form. It opens a stored memo by its package name, or starts a new one, empty
 * or filled from a package name (an installed app, the uninstall notification) or a shared text
 * that holds a store link. Saving stores the memo with its tags.
 */
package com.taltato.foxappmemo.ui.screen.addedit

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.entity.TagEntity
import com.taltato.foxappmemo.data.repository.AppRepository
import com.taltato.foxappmemo.data.repository.InstalledAppsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Values of one memo form plus two flags: isEdit marks a memo that load found in storage, and
 * saved turns true only after saveApp has returned.
 */
data class AddEditUiState(
    val packageName: String = "",
    val appName: String = "",
    val rating: AppRating? = null,
    val status: AppStatus = AppStatus.TRYING,
    val tags: List<String> = emptyList(),
    val memo: String = "",
    val isEdit: Boolean = false,
    val allTags: List<TagEntity> = emptyList(),
    val saved: Boolean = false,
) {
    /**
     * Both fields need non-whitespace text, so a package name of only spaces, such as "  ", makes
     * save() return without writing anything.
     */
    val canSave: Boolean get() = packageName.isNotBlank() && appName.isNotBlank()
}

/** The package id of a store link in [text] (`...?id=com.example`) and the text around links. */
internal fun parseSharedText(text: String): Pair<String?, String> {
    // Only the first match counts, and "&" or any other character outside the class ends the id.
    // For text ending in "?id=com.a.b&hl=en", group 1 is "com.a.b". "uid=" does not match because
    // "id=" must follow "?" or "&". Without such a parameter the package is null.
    val packageName = Regex("""[?&]id=([A-Za-z0-9_.]+)""").find(text)?.groupValues?.get(1)
    // Every http or https token is removed up to the next whitespace, and then the ends are
    // trimmed. "Nice app" followed by a link leaves "Nice app", and a text that is only a link
    // leaves "".
    val rest = text.replace(Regex("""https?://\S+"""), "").trim()
    return packageName to rest
}

/**
 * The form lives in a private flow that load fills once. The setters then edit that flow, and save
 * writes it through the repository. existing keeps the stored entity, so dates the form never
 * shows are written back unchanged.
 */
@HiltViewModel
class AddEditViewModel @Inject constructor(
    private val repository: AppRepository,
    private val installedAppsRepository: InstalledAppsRepository,
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This holds the raw form; its allTags is never shown, because uiState replaces it.
     */
    private val form = MutableStateFlow(AddEditUiState())
    /**
     * Only load sets this, and only when a stored memo is found. save reads its install, uninstall
     * and last-used dates.
     */
    private var existing: AppEntity? = null

    /**
     * Each new form value or tag list emits a copy with allTags taken from the repository. Eager
     * sharing starts collecting when the ViewModel is created, so a value is ready before the
     * screen subscribes.
     */
    val uiState: StateFlow<AddEditUiState> = combine(form, repository.getAllTags()) { state, tags ->
        state.copy(allTags = tags)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AddEditUiState())

    init {
        // These are navigation arguments, and either one may be absent.
        val packageArg: String? = savedStateHandle["packageName"]
        val sharedText: String? = savedStateHandle["sharedText"]
        // load runs once per ViewModel and finishes by assigning form.value whole. Edits made
        // through the setters before that point are replaced by the loaded state.
        viewModelScope.launch { load(packageArg, sharedText) }
    }

    private suspend fun load(packageArg: String?, sharedText: String?) {
        // With no shared text there is no package from it, and the leftover text is "".
        val (sharedPackage, sharedRest) = sharedText?.let(::parseSharedText) ?: (null to "")
        // An explicit package argument takes precedence over one found in the shared text.
        val packageName = packageArg ?: sharedPackage
        // This is null when no package is known or when no memo is stored under it.
        val stored = packageName?.let { repository.getAppWithTags(it) }
        // A stored memo opens in edit mode. A stored rating or status that maps to no enum entry
        // becomes null or TRYING.
        form.value = if (stored != null) {
            existing = stored.app
            AddEditUiState(
                packageName = stored.app.packageName,
                appName = stored.app.appName,
                rating = AppRating.fromValue(stored.app.rating),
                status = AppStatus.fromLabel(stored.app.status) ?: AppStatus.TRYING,
                tags = stored.tags.map { it.name },
                memo = stored.app.memo.orEmpty(),
                isEdit = true,
            )
        } else {
            // A new memo takes the installed app's label as its name. When there is no package, or
            // no label for it, the name is the shared text left after links are removed.
            AddEditUiState(
                packageName = packageName.orEmpty(),
                appName = packageName?.let(installedAppsRepository::getAppLabel) ?: sharedRest,
            )
        }
    }

    fun setAppName(value: String) = form.update { it.copy(appName = value) }
    /**
     * In edit mode the package name is the stored memo's key, so changes to it are ignored.
     */
    fun setPackageName(value: String) = form.update { if (it.isEdit) it else it.copy(packageName = value) }
    fun setRating(value: AppRating?) = form.update { it.copy(rating = value) }
    fun setStatus(value: AppStatus) = form.update { it.copy(status = value) }
    fun setMemo(value: String) = form.update { it.copy(memo = value) }

    fun addTag(name: String) {
        val tag = name.trim()
        // Empty tags and exact duplicates are dropped; the check is case-sensitive, so "Game" and
        // "game" are both kept.
        if (tag.isNotEmpty()) form.update { if (tag in it.tags) it else it.copy(tags = it.tags + tag) }
    }

    /**
     * Because addTag never adds a duplicate, removing the first equal entry removes the tag
     * entirely.
     */
    fun removeTag(name: String) = form.update { it.copy(tags = it.tags - name) }

    /**
     * This works on one snapshot of the form. Later edits do not affect the save that is already
     * running.
     */
    fun save() {
        val state = form.value
        if (!state.canSave) return
        val packageName = state.packageName.trim()
        // Trimmed names are stored. A new memo's install date comes from PackageManager, and a
        // blank memo is stored as null rather than "".
        val app = AppEntity(
            packageName = packageName,
            appName = state.appName.trim(),
            installDate = existing?.installDate ?: firstInstallTime(packageName),
            uninstallDate = existing?.uninstallDate,
            lastUsedDate = existing?.lastUsedDate,
            rating = state.rating?.value,
            status = state.status.label,
            memo = state.memo.ifBlank { null },
        )
        // saved is set only after saveApp returns; if it throws, saved stays false.
        viewModelScope.launch {
            repository.saveApp(app, state.tags)
            form.update { it.copy(saved = true) }
        }
    }

    /** When the app is installed, a new memo records its install time, as the package watch does. */
    private fun firstInstallTime(packageName: String): Long? = try {
        // The (String, int) overload of getPackageInfo is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        appContext.packageManager.getPackageInfo(packageName, 0).firstInstallTime
    } catch (_: PackageManager.NameNotFoundException) {
        // The package is not installed, for example when it was typed by hand, so the install date
        // stays null.
        null
    }
}
