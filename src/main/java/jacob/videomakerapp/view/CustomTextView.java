/*
 * TextView that loads a typeface from the app's assets using the fontName value in its XML
 * attributes. Views built from code use the single-argument constructor and get no font until
 * loadFont is called.
 */
package jacob.videomakerapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import jacob.videoconverter.videotomp3.R;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(context, attrs);
    }

    /**
     * Shared by both XML constructors so the attribute is read the same way whichever one
     * inflation uses.
     */
    private void applyFontAttributes(Context context, AttributeSet attrs) {
        // The array is recycled right after reading the font path.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        loadFont(context, a.getString(R.styleable.CustomTextView_fontName));
        a.recycle();
    }

    /**
     * The font string is a path relative to the assets folder. If creating the typeface throws,
     * the current typeface is left in place and false is returned.
     */
    public boolean loadFont(Context context, String font) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), font);
        } catch (Exception e) {
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
