package cursor;

import android.database.Cursor;

/** Supplies a cursor to read. */
public interface CursorSource {
    Cursor getCursor();
}
