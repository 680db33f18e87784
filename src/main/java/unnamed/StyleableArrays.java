/*
 * Holds the attribute id array for reading text appearance values from a theme or a style through
 * obtainStyledAttributes.
 */
package unnamed;

import com.torlavel.mubaiworldapp.R;

public final class StyleableArrays {
    // Ascending ids, as obtainStyledAttributes needs: the line heights are at 2 and 4.
    public static final int[] textAppearance = {android.R.attr.textSize, android.R.attr.letterSpacing,
            android.R.attr.lineHeight, android.R.attr.textFontWeight, R.attr.lineHeight};
}
