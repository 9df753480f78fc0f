package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Stand-in for the support library's Toolbar, handing on to the framework's Toolbar: a(int)
 * inflates a menu into it.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int menuRes) {
        inflateMenu(menuRes);
    }

    public void setOnMenuItemClickListener(final bm listener) {
        super.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener.a(item);
            }
        });
    }
}
