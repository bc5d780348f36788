/*
 * Checks three helpers under Robolectric. fileMd5 gives a file's MD5 as lowercase hex with leading
 * zeros dropped. checkAppOpPermission answers for a permission that was never granted and one that
 * was. findViewByIdRecursive searches nested view groups and returns null when no view matches.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileMd5DropsLeadingZeros() throws Exception {
        // Tries the decimal strings "0", "1" and so on until one hashes to a digest whose first
        // byte is zero. That makes the expected hex at least two digits shorter than 32, since a
        // BigInteger built from the digest prints without the leading zeros.
        for (int i = 0; ; i++) {
            byte[] content = String.valueOf(i).getBytes();
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            if (digest[0] != 0) continue;
            File file = folder.newFile();
            Files.write(file.toPath(), content);
            String md5 = AppUtils.fileMd5(file.getPath());
            assertEquals(new BigInteger(1, digest).toString(16), md5);
            // A zero first byte leaves 30 digits, or 29 if the next byte is also below 0x10, so
            // the delta of 1 allows that case.
            assertEquals(30, md5.length(), 1);
            return;
        }
    }

    @Test
    public void appOpPermissionAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        // READ_EXTERNAL_STORAGE was never granted, so it is denied. INTERNET, once granted, gives
        // 0, PackageManager's PERMISSION_GRANTED value.
        assertEquals(PackageManager.PERMISSION_DENIED, AppUtils.checkAppOpPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertEquals(0, AppUtils.checkAppOpPermission(app, Manifest.permission.INTERNET));
    }

    @Test
    public void findsAViewAnywhereBelow() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        LinearLayout middle = new LinearLayout(app);
        TextView leaf = new TextView(app);
        leaf.setId(42);
        middle.addView(leaf);
        root.addView(middle);
        assertSame(leaf, AppUtils.findViewByIdRecursive(root, 42));
        // An id found nowhere in the tree gives null instead of throwing.
        assertEquals(null, AppUtils.findViewByIdRecursive(root, 7));
    }
}
