/*
 * Handles the main popup menu: it opens the privacy policy screen, opens the app's store page, or
 * shares a store link through a chooser.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class MainMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Uri uri;
        switch (item.getItemId()) {
            case R.id.menu_privacyurl:
                this.activity.startActivity(new Intent(this.activity, JacobPrivacyPolicyActivity.class));
                break;
            case R.id.menu_rateus:
                // The store page is built from this app's package name and is started for a result
                // with request code 111.
                uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
                this.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 111);
                break;
            case R.id.menu_tellafriend:
                // If building or launching the share chooser throws, the exception is dropped and
                // nothing is shown.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getResources().getString(R.string.tellafriend_tilte));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(R.string.tellafriend) + " https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                    this.activity.startActivity(Intent.createChooser(shareIntent, "Share Application"));
                    break;
                } catch (Exception e) {
                    break;
                }
        }
        // Returns true for every item, including ids not handled above, so the menu treats each
        // click as consumed.
        return true;
    }
}
