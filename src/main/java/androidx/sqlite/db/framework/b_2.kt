/*
 * Responds to database corruption by passing file paths to Callback.a. A closed database passes
 * only its main path. An open one has its attached-database list read, is closed, and then every
 * attached path is passed, falling back to the main path when the list is unavailable.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException
import java.util.Objects

internal class b_2(
    private val a: SupportSQLiteOpenHelper.Callback,
    private val b: FrameworkSQLiteOpenHelper.DBRefHolder,
) : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        val db = FrameworkSQLiteOpenHelper.OpenHelper.Companion.a(b, dbObj)
        Objects.toString(db)
        if (!db.a.isOpen) {
            // database file is not open, all windows are closed. Just delete the file.
            db.a.path?.let { SupportSQLiteOpenHelper.Callback.a(it) }
            return
        }
        // This stays null when the list cannot be read, and that selects the main-path fallback in
        // the finally block.
        var attachedDbs: Iterable<Pair<*, *>>? = null
        try {
            // Close the database, which will cause subsequent operations to fail.
            // before that, get the database filename list from attached databases list.
            try {
                // The list is read before closing, because the connection is needed to obtain it.
                attachedDbs = db.b
            } catch (_: SQLiteException) {
                /* ignore */
            }
            try {
                // Close failures are ignored so the finally block still runs.
                db.close()
            } catch (_: IOException) { /* ignore */
            }
        } finally {
            // Delete all files of this corrupt database and/or attached databases
            if (attachedDbs != null) {
                // The second element of each pair is cast to String, and any other type would
                // throw ClassCastException.
                attachedDbs.forEach { p -> SupportSQLiteOpenHelper.Callback.a(p.second as String) }
            } else {
                // Delete the database file.
                db.a.path?.let { SupportSQLiteOpenHelper.Callback.a(it) }
            }
        }
    }
}
