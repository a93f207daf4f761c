/*
 * Declares a final class with no members, so it holds no state and cannot be subclassed.
 */
package com.taltato.foxappmemo;

public final class FoxAppMemoApp_ComponentTreeDeps {
}
