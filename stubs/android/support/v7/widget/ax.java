package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for the support library's popup menu (obfuscated name), handing on to the framework's
 * PopupMenu: b() is its inflater, a() its menu, a(az) its listener, c() shows it.
 */
public class ax extends PopupMenu {
    public ax(Context context, View anchor) {
        super(context, anchor);
    }

    public MenuInflater b() {
        return getMenuInflater();
    }

    public Menu a() {
        return getMenu();
    }

    public void a(final az listener) {
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener.a(item);
            }
        });
    }

    public void c() {
        show();
    }
}
