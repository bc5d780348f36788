/*
 * Coroutine body that saves a bitmap as a JPEG in the shared image collection and returns the new
 * content Uri, or null when no row is created or compression fails. It builds a timestamped file
 * name, inserts a MediaStore row through the application's content resolver, then compresses into
 * an output stream opened on that row. On Android 10 and later the row is placed by relative path
 * under Pictures. On older releases it gets an absolute file path in the Camera folder under DCIM.
 * create and invoke each build a fresh instance carrying the same bitmap.
 */
package app.anime;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.coroutine.CoroutineDebugInfo;
import app.coroutine.LambdaCoroutine;

import com.rensalor.android.meta.MainApplication;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@CoroutineDebugInfo(className = "com.rensalor.android.meta.moudle.edit.EditViewModel$saveImage$2", fileName = "EditViewModel.kt", lines = {}, methodName = "invokeSuspend")
public final class SaveImageCoroutine extends LambdaCoroutine implements Function2<CoroutineScope, Continuation<? super Uri>, Object> {
    public final Bitmap bitmap;

    public SaveImageCoroutine(Bitmap bitmap, Continuation<? super SaveImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageCoroutine(this.bitmap, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Uri> continuation) {
        return new SaveImageCoroutine(this.bitmap, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        try {
            // Throws any failure carried in from the previous resumption before doing any work.
            ResultKt.throwOnFailure(obj);
            Bitmap bitmap2 = this.bitmap;
            ContentResolver contentResolver = MainApplication.getInstance().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "MainApplication.sMainApplication.contentResolver");
            Intrinsics.checkNotNullParameter(bitmap2, "bm");
            Intrinsics.checkNotNullParameter(contentResolver, "resolver");
            // Names come out as photo_ followed by year, month, day, hour, minute, second and
            // milliseconds joined by hyphens, then .jpg. The milliseconds keep names apart for
            // saves made within the same second.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String str = "photo_" + simpleDateFormat.format(new Date()) + ".jpg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", str);
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            // Q is API 29, where the relative_path column first exists. Earlier releases instead
            // need the _data column holding a full file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
            } else {
                // The Camera folder is created if it is missing so that the path stored in _data
                // points into an existing directory.
                File file = new File(Environment.getExternalStorageDirectory(), Intrinsics.stringPlus(Environment.DIRECTORY_DCIM, "/Camera"));
                if (!file.exists()) {
                    file.mkdirs();
                }
                contentValues.put("_data", file.getAbsolutePath() + '/' + str);
            }
            // insert returns null when the provider creates no row, and the method then returns
            // null without writing anything.
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert != null) {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                boolean compressed;
                try {
                    // Quality is 95 on the 0 to 100 scale. If compress throws, the stream is
                    // closed with that throwable attached and the throwable is thrown again.
                    compressed = bitmap2.compress(Bitmap.CompressFormat.JPEG, 95, openOutputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openOutputStream, th);
                    throw th;
                }
                // A false result from compress still closes the stream, then falls through to
                // return null.
                if (compressed) {
                    CloseableKt.closeFinally(openOutputStream, (Throwable) null);
                    return insert;
                }
                CloseableKt.closeFinally(openOutputStream, (Throwable) null);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the content resolver on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked. The declared
        // RuntimeException is never returned; it only allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
}
