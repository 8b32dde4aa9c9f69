package priledex.demo.com.textonphoto.other;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * The fonts and patterns the editor offers.
 */
public class TextAssetRegistry {
    /**
     * Filled once by TextDemoActivity.onCreate; the list index is the pattern position.
     */
    public static final ArrayList<PatternItem> patterns = new ArrayList<>();
    /**
     * Font files under assets/style/; the array index is the typeface position.
     */
    public static final String[] styleFiles = {"DejaVuSansMono.ttf", "DejaVuSerifCondensed-Bold.ttf", "DejaVuSansMono-Oblique.ttf"};

    /**
     * Decodes the drawable halved as often as it stays at least width by height.
     */
    public static Bitmap createPatternBitmap(Resources resources, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels. If they cannot be
        // read, outWidth is -1 and the size stays 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        // Halves only while both sides stay at least the target. Example: 200 by 200 for 90 by 90
        // gives 100 >= 90, then 50 < 90, so the size is 2 and the bitmap is 100 px wide.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Only powers of two reach inSampleSize.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
