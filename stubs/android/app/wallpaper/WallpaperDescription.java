/*
 * Stand-in for the host: Robolectric's wallpaper shadow names this SDK 36 class, which the SDK 35
 * framework jar lacks, so without it any use of WallpaperManager fails to link. Nothing in the app
 * makes one.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    /**
     * This is always empty here, unlike SDK 36, which returns the description's crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
