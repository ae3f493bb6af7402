package fenrezo.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font from the assets once and hands out the same Typeface afterwards.
 */
public class TypefaceCache {

    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /**
     * The Typeface of the asset file name, created on the first request for that name.
     */
    public static Typeface get(AssetManager assetManager, String name) {
        synchronized (cache) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(assetManager, name);
                cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
