package jacob.videoproject.tabslider;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jacob.videoconverter.videotomp3.R;
import jacob.videoproject.adapter.MainListAdapter;

/**
 * The "Merge" tab: the merged songs under the app's merger folder, newest first, as the media store
 * knows them. A tap on a row opens the file in the player.
 */
public class SecondTabFragment extends Fragment {

    /**
     * The pager's position and application context are not needed: the tab reads its activity.
     */
    public static Fragment newInstance(int position, Context context) {
        // Each call builds a new tab; nothing is carried over from earlier ones.
        return new SecondTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        // The row listeners cast the adapter's context to MainActivity, so it gets the activity.
        ((ListView) view.findViewById(R.id.listview)).setAdapter(new MainListAdapter(getActivity(), FirstTabFragment.listFolder(this, "merger")));
        return view;
    }
}
