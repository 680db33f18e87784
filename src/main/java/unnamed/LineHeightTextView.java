/*
 * Text view that applies a line height from a text appearance style when the theme enables it,
 * resolving the size either directly or through a theme attribute reference.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.torlavel.mubaiworldapp.R;

public final class LineHeightTextView extends BaseTextView {

    @Override
    public void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);

        Resources.Theme theme = context.getTheme();
        // The theme flag defaults to true, so line height is applied unless the theme turns it
        // off.
        if (ThemeUtil.resolveBoolean(theme, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Line height will be specified in text appearance.
            TypedArray ta = theme.obtainStyledAttributes(styleResId, StyleableArrays.textAppearance);

            // Indices of the line height attributes within the styleable array
            int lineHeight = resolveDimension(
                    getContext(),
                    ta,
                    2,
                    4);
            // Recycled right after reading, because the styled attribute array is a pooled
            // resource.
            ta.recycle();

            // A negative result means no attribute gave a size, so the current line height is
            // kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tries each index in order and stops at the first one that yields a size of zero or more;
     * returns -1 if none do, or if no indexes are given.
     */
    public static int resolveDimension(Context context, TypedArray array, int ...indexes) {
        int result = -1;
        for (int i = 0; i < indexes.length && result < 0; i++) {
            int index = indexes[i];
            TypedValue value = new TypedValue();
            // A TYPE_ATTRIBUTE value is a reference to a theme attribute, so its data is resolved
            // against the current theme instead of being read as a dimension.
            if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // We need to go from the theme to retrieve dimension values
                TypedArray themeTa = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                // Falls back to -1 if the referenced theme attribute is not a dimension, so the
                // loop goes on to the next index.
                result = themeTa.getDimensionPixelSize(0, -1);
                themeTa.recycle();
            } else {
                result = array.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }
}
