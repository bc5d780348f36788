/*
 * Records each insert's values in a shared list and hands back a uri whose id names a temporary
 * jpeg file, which openFile then opens so the caller can write to it.
 */
package testutil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** A media store for tests: each insert gets a file that the app writes through the returned uri. */
public class MediaFiles extends ContentProvider {
    /**
     * Static, so every instance and the test share one list; onCreate empties it so each provider
     * start begins with no recorded inserts.
     */
    public static final List<ContentValues> inserted = new ArrayList<>();

    @Override
    public boolean onCreate() {
        inserted.clear();
        return true;
    }

    public static File file(Uri uri) {
        // ContentUris.parseId reads the numeric last path segment, so a uri ending in 42 maps to
        // media-42.jpg in the temp directory.
        return new File(System.getProperty("java.io.tmpdir"), "media-" + ContentUris.parseId(uri) + ".jpg");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        // System.nanoTime gives the new row its id, which file later turns into the file name.
        return ContentUris.withAppendedId(uri, System.nanoTime());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Queries return no cursor, delete and update report zero rows, and every uri reports type
     * image/jpeg.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
