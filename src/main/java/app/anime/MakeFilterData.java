/*
 * Mutable result holder with five fields: a success flag, an array of bitmaps, an error message, a
 * VIP flag and a VIP bitmap. The six-argument constructor takes a bit mask that swaps chosen
 * arguments for defaults, and the no-argument constructor uses it to build an empty failed result.
 * equals, hashCode and toString all cover the five fields. Both the constructor and the setter
 * keep errorMessage non-null.
 */
package app.anime;

import android.graphics.Bitmap;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MakeFilterData {
    public boolean result;
    public Bitmap[] bitmapArray;
    public String errorMessage;
    public boolean showVip;
    public Bitmap vipBitmap;

    public MakeFilterData() {
        this(false, null, null, false, null, 31);
    }

    public final void setErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }

    /**
     * Mask bits select defaults: 1 for result, 2 for bitmapArray, 4 for errorMessage, 8 for showVip,
     * 16 for vipBitmap. The no-argument form passes 31, giving false, null, an empty message, false
     * and null.
     */
    public MakeFilterData(boolean result, Bitmap[] bitmapArray, String errorMessage, boolean showVip, Bitmap vipBitmap, int defaults) {
        // The default is applied before the null check, so with bit 4 set a null errorMessage
        // argument is accepted, while without it a null fails the check.
        String message = (defaults & 4) != 0 ? "" : errorMessage;
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        this.result = (defaults & 1) != 0 ? false : result;
        this.bitmapArray = (defaults & 2) != 0 ? null : bitmapArray;
        this.errorMessage = message;
        this.showVip = (defaults & 8) != 0 ? false : showVip;
        this.vipBitmap = (defaults & 16) != 0 ? null : vipBitmap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeFilterData)) {
            return false;
        }
        MakeFilterData makeFilterData = (MakeFilterData) obj;
        if (this.result != makeFilterData.result) {
            return false;
        }
        // Arrays inherit Object.equals, so this compares the bitmap arrays by reference, not
        // element by element.
        if (!Intrinsics.areEqual(this.bitmapArray, makeFilterData.bitmapArray)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, makeFilterData.errorMessage)) {
            return false;
        }
        if (this.showVip != makeFilterData.showVip) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipBitmap, makeFilterData.vipBitmap)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each boolean counts as 1 or 0, and each field is folded in with a multiply-by-31 step.
        // Example: the default instance has false, null, an empty message, false and null, which
        // give 0 at every step, so it hashes to 0.
        int m = this.result ? 1 : 0;
        int i = 1;
        if (m != 0) {
            m = 1;
        }
        int i2 = m * 31;
        Bitmap[] bitmapArr = this.bitmapArray;
        int hashCode = (((i2 + (bitmapArr == null ? 0 : Arrays.hashCode(bitmapArr))) * 31) + this.errorMessage.hashCode()) * 31;
        // i starts at 1 and drops to 0 only when showVip is false.
        boolean z = this.showVip;
        if (!z) {
            i = z ? 1 : 0;
        }
        int i3 = (hashCode + i) * 31;
        Bitmap bitmap = this.vipBitmap;
        return i3 + (bitmap == null ? 0 : bitmap.hashCode());
    }

    public String toString() {
        StringBuilder create = new StringBuilder("MakeFilterData(result=");
        create.append(this.result);
        create.append(", bitmapArray=");
        // Arrays.toString lists the elements, or prints null for a null array.
        create.append(Arrays.toString(this.bitmapArray));
        create.append(", errorMessage=");
        create.append(this.errorMessage);
        create.append(", showVip=");
        create.append(this.showVip);
        create.append(", vipBitmap=");
        create.append(this.vipBitmap);
        create.append(')');
        return create.toString();
    }
}
