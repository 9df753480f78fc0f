/*
 * Toggles one audio row in the shared selection. A selected path is removed and its row greyed,
 * and an unselected one is added and whitened. With five paths already chosen, a dialog says the
 * limit is reached instead. Every tap then refreshes the activity's selection text and the whole
 * list.
 */
package jacob.videoproject.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import jacob.videoconverter.videotomp3.MergerActivity;
import jacob.videoproject.model.AudioItem;
import jacob.videoproject.data.SelectionStore;

class AudioRowClickListener implements View.OnClickListener {
    private final int position;
    private final AudioViewHolder holder;
    final AudioListAdapter adapter;

    AudioRowClickListener(AudioListAdapter adapter, int i, AudioViewHolder holder) {
        this.adapter = adapter;
        position = i;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (SelectionStore.paths.contains(((AudioItem) adapter.items.get(position)).getPath())) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
            SelectionStore.paths.remove(((AudioItem) adapter.items.get(position)).getPath());
        } else if (SelectionStore.paths.size() >= 5) {
            new AlertDialog.Builder(adapter.context).setMessage("Maximum 5 files Select.")
                    .setPositiveButton(android.R.string.yes, new DismissClickListener(this)).show();
        } else {
            holder.rowLayout.setBackgroundColor(Color.WHITE);
            SelectionStore.paths.add(((AudioItem) adapter.items.get(position)).getPath());
        }
        ((MergerActivity) adapter.context).updateSelectionText();
        adapter.notifyDataSetChanged();
    }

}
