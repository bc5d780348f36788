package segmentation;

import android.graphics.Bitmap;

/**
 * Stand-in for an on-device person segmentation model, which no package served here offers. It
 * takes the average colour of the photo's border as the background and marks as subject every
 * pixel whose colour lies clearly away from it.
 */
public final class SubjectSegmenter {
    /** The colour distance (sum over red, green and blue) from the background that makes a subject pixel. */
    public static final int THRESHOLD = 96;

    /**
     * The subject's mask, one alpha a pixel row by row: 255 for the subject, 0 for the background;
     * null when no pixel stands out from the background.
     */
    public static int[] segment(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x != 0 && y != 0 && x != width - 1 && y != height - 1) continue;
                int pixel = pixels[y * width + x];
                red += (pixel >> 16) & 0xFF;
                green += (pixel >> 8) & 0xFF;
                blue += pixel & 0xFF;
                count++;
            }
        }
        int[] mask = new int[pixels.length];
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            long distance = Math.abs(((pixel >> 16) & 0xFF) - red / count)
                    + Math.abs(((pixel >> 8) & 0xFF) - green / count)
                    + Math.abs((pixel & 0xFF) - blue / count);
            if (distance > THRESHOLD) {
                mask[i] = 255;
                found = true;
            }
        }
        return found ? mask : null;
    }
}
