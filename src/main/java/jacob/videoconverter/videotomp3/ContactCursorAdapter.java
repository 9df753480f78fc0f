/*
 * Cursor adapter for the contact list that keeps its activity and otherwise uses the standard
 * column-to-view binding, with each row view built by the superclass unchanged.
 */
package jacob.videoconverter.videotomp3;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class ContactCursorAdapter extends SimpleCursorAdapter {
    ContactCursorAdapter(SelectContactActivity act, Context context, int layout, Cursor c, String from[], int to[], int flag) {
        super(context, layout, c, from, to, flag);
        activity = act;
	}
	final SelectContactActivity activity;

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        return super.getView(pos, view, parent);
    }

    /**
     * SimpleCursorAdapter calls this for TextView targets whose column a view binder did not
     * handle, and the text is written as given, with no formatting.
     */
    @Override
    public void setViewText(TextView v, String text) {
        v.setText(text);
    }
}
