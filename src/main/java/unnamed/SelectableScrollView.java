package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Hands HorizontalScrollView a null Context.
     */
    protected SelectableScrollView() {
        super(null);
    }
}
