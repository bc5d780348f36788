/*
 * Mutable holder for a single Cursor; neither constructor sets it, so it starts as null.
 */
package dynamite;

import android.database.Cursor;

import cursor.CursorSource;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder(CursorSource cursorSource) {
    }

    public CursorHolder() {
    }
}
