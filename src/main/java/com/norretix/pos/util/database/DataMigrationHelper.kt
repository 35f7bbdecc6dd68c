/*
 * Routes a database version number to a matching data migration step; version 2 runs a step that
 * only writes log lines, and every other version is logged and ignored.
 */
package com.norretix.pos.util.database

import android.util.Log
import com.norretix.pos.DefaultApp
import com.norretix.pos.dao.DaoSession

internal object DataMigrationHelper {

    private val TAG: String = DataMigrationHelper::class.java.simpleName

    /**
     * Fetched lazily on first access, so the app singleton must exist before this or daoSession is
     * read.
     */
    private val defaultApp: DefaultApp by lazy {
        DefaultApp.getInstance()
    }

    private val daoSession: DaoSession by lazy {
        defaultApp.basBL.daoSession
    }

    fun migrationData(version: Int) {
        // Exact match only, so a version such as 3 does not run the version 2 step.
        when (version) {
            2 -> {
                migrationDataV2()
            }
            else -> {
                Log.d(TAG, "No matching version. Not do anything. version = $version")
            }
        }
    }

    private fun migrationDataV2() {
        Log.d(TAG, "DB Ver.2 마이그레이션")
        Log.d(TAG, "--------------------------------------------------")
    }
}
