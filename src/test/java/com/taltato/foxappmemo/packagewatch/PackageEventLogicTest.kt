/*
 * Checks the pure decision functions of PackageEventLogic with fixed inputs, so the rules can be
 * read as a table: which install events add or revive a memo, which removals raise a notification,
 * and which status a rating given after uninstall sets.
 */
package com.taltato.foxappmemo.packagewatch

import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.packagewatch.PackageEventLogic.AddedAction
import com.taltato.foxappmemo.packagewatch.PackageEventLogic.RemovedAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PackageEventLogicTest {
    @Test
    fun addedIgnoresOffSelfUpdatesAndSystemApps() {
        // With a false first flag the event is ignored, and so it is when any of the next three
        // flags is true; otherwise the last flag chooses between registering a new memo and
        // marking one reinstalled.
        assertEquals(AddedAction.IGNORE, PackageEventLogic.onPackageAdded(false, false, false, false, false))
        assertEquals(AddedAction.IGNORE, PackageEventLogic.onPackageAdded(true, true, false, false, false))
        assertEquals(AddedAction.IGNORE, PackageEventLogic.onPackageAdded(true, false, true, false, false))
        assertEquals(AddedAction.IGNORE, PackageEventLogic.onPackageAdded(true, false, false, true, false))
        assertEquals(AddedAction.REGISTER_NEW, PackageEventLogic.onPackageAdded(true, false, false, false, false))
        assertEquals(AddedAction.MARK_REINSTALLED, PackageEventLogic.onPackageAdded(true, false, false, false, true))
    }

    @Test
    fun removedAsksOnlyForUnratedOrUnknownApps() {
        // The fourth flag marks a stored memo and the last value is its rating, so a memo already
        // rated 2 is ignored just like the case with the third flag set.
        assertEquals(RemovedAction.IGNORE, PackageEventLogic.onPackageRemoved(true, false, true, true, null))
        assertEquals(RemovedAction.NOTIFY_WITHOUT_MEMO, PackageEventLogic.onPackageRemoved(true, false, false, false, null))
        assertEquals(RemovedAction.NOTIFY_WITH_MEMO, PackageEventLogic.onPackageRemoved(true, false, false, true, null))
        assertEquals(RemovedAction.IGNORE, PackageEventLogic.onPackageRemoved(true, false, false, true, 2))
    }

    @Test
    fun uninstallRatingStatus() {
        // NOT_FOR_ME turns TRYING into AVOID, LIKE leaves TRYING unchanged (null), a memo with no
        // status gets RECONSIDER from LIKE, and MAIN is left as it is.
        assertEquals(AppStatus.AVOID, PackageEventLogic.statusForUninstallRating(AppRating.NOT_FOR_ME, AppStatus.TRYING))
        assertNull(PackageEventLogic.statusForUninstallRating(AppRating.LIKE, AppStatus.TRYING))
        assertEquals(AppStatus.RECONSIDER, PackageEventLogic.statusForUninstallRating(AppRating.LIKE, null))
        assertNull(PackageEventLogic.statusForUninstallRating(AppRating.NOT_FOR_ME, AppStatus.MAIN))
    }
}
