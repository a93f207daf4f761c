/*
 * The app's Material 3 theme: a fox-orange light scheme, or its dark twin when the system is dark.
 */
package com.taltato.foxappmemo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val FoxOrange = Color(0xFFB85C00)
private val FoxOrangeLight = Color(0xFFFFB77C)

@Composable
fun FoxAppMemoTheme(content: @Composable () -> Unit) {
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(primary = FoxOrangeLight, secondary = FoxOrangeLight)
    } else {
        lightColorScheme(primary = FoxOrange, secondary = FoxOrange)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
