/*
 * Serves as a SQLiteDatabase.CursorFactory that wraps each query in a FrameworkSQLiteProgram and
 * hands it to the stored function's field before returning a plain SQLiteCursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4

internal class a_2(
    private val a: Function4<*, *, *, *, *>
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // a must be this exact class, or the cast throws ClassCastException.
        val cursorFactory = a as `FrameworkSQLiteDatabase$query$cursorFactory$1`
        // A null query throws here.
        val program = FrameworkSQLiteProgram(query!!)
        // This runs before the cursor is constructed.
        cursorFactory.b.e(program)
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
