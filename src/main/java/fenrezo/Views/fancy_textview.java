/*
 * A TextView that replaces its typeface with "Dancing Script.ttf" from the app's assets, fetched
 * through TypefaceCache. Each of its four constructors does this, so the font is applied whichever
 * way the view is built. Drawing is left entirely to TextView.
 */
package fenrezo.Views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import fenrezo.utils.TypefaceCache;

public class fancy_textview extends TextView {

    public fancy_textview(Context context) {
        super(context);
        setFont();
    }

    public fancy_textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public fancy_textview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public fancy_textview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setFont();
    }

    private void setFont() {
        // The asset name contains a space, and it must match the file name in assets exactly,
        // character for character, for the font to be found.
        Typeface typeface=TypefaceCache.get(getContext().getAssets(),"Dancing Script.ttf");
        setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
