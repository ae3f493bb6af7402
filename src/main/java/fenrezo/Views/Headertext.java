/*
 * A TextView that replaces its typeface with Dustismo_Roman_Bold.ttf from the app's assets,
 * fetched through TypefaceCache. Each of its four constructors does this, so the font is applied
 * whichever way the view is built. Drawing is left entirely to TextView.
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

public class Headertext extends TextView {

    public Headertext(Context context) {
        super(context);
        setFont();
    }

    public Headertext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public Headertext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Headertext(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setFont();
    }
    private void setFont() {
        // This runs after super, so it overrides any typeface that XML attributes or a style set
        // while TextView was being constructed.
        Typeface typeface=TypefaceCache.get(getContext().getAssets(),"Dustismo_Roman_Bold.ttf");
        setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
