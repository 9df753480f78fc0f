package jacob.videoproject.tabslider;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jacob.videoconverter.videotomp3.R;
import jacob.videoproject.adapter.RingtoneListAdapter;

import java.util.ArrayList;

/**
 * The "RingTone" tab: RingtoneLoadTask lists the app's ringtones into the static list and list view
 * below; the delete dialog refreshes the list through the static adapter.
 */
public class MusicTabFragment extends Fragment {
    /**
     * Static, so only the most recently created tab's list and view are reachable.
     */
    static ArrayList ringtoneItems;
    static ListView ringtoneListView;
    public static RingtoneListAdapter ringtoneAdapter;

    /**
     * The pager's position and application context are not needed: the tab reads its activity.
     */
    public static Fragment newInstance(int position, Context context) {
        return new MusicTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        // The load task and the delete dialog reach the view through this field; every new view
        // replaces it.
        ringtoneListView = (ListView) view.findViewById(R.id.listview);
        // The task appends to the list, so each load starts from a fresh one.
        ringtoneItems = new ArrayList();
        // The task runs in the background, so the view is returned before its rows are filled.
        new RingtoneLoadTask(this).execute();
        return view;
    }
}
