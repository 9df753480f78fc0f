package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.io.File;

class VideoMenuItemListener implements Toolbar.OnMenuItemClickListener {
	final VideoViewActivity activity;

	VideoMenuItemListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_share:
			// Any exception while building or starting the share intent is dropped, so a failed
			// share shows nothing.
			try {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("audio/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(activity.songPath)));
				activity.startActivity(Intent.createChooser(shareIntent,
						"Share File"));
			} catch (Exception e) {
			}
			break;
		case R.id.menu_delete:
			activity.showDeleteDialog();
			break;

		}
		// Returns false for every item, so Toolbar treats the click as not handled.
		return false;
	}
};
