/*
 * Main screen with the three tabs Music, Merge and RingTone in a ViewPager, a banner ad, a create
 * button and a "more" button that opens a popup menu. The pager is set up only once
 * WRITE_EXTERNAL_STORAGE is held. That happens right away in onCreate when the permission is
 * already granted or the platform is older than M. Otherwise it happens in
 * onRequestPermissionsResult after request code 201 is granted.
 */
package jacob.videoconverter.videotomp3;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jacob.videoproject.tabslider.SlidingTabLayout;

public class MainActivity extends FragmentActivity {

	CharSequence	Titles[]	= { "Music", "Merge", "RingTone" };

	SlidingTabLayout slidingTabs;
	ViewPager		pager;

	View.OnClickListener createClickListener = new SelectVideoClickListener(MainActivity.this);

	/**
	 * Menu item clicks are handled by MainMenuListener.
	 */
	void showPopupMenu(View v) {
		PopupMenu popup = new PopupMenu(MainActivity.this, v);
		android.view.MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.main, popup.getMenu());

		popup.setOnMenuItemClickListener(new MainMenuListener(this));
		popup.show();
	}

	View.OnClickListener moreClickListener = new MainClickListener(MainActivity.this);

	/**
	 * Passes the value as the "song" extra. Any exception from starting the activity is ignored.
	 */
	public void launchVideoActivity(String selectedItemValue) {
		try {
			Intent i = new Intent(this, VideoViewActivity.class);
			i.putExtra("song", selectedItemValue);
			startActivity(i);
		}
		catch (Exception e) {
		}
	}

	void initViews() {
		slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		slidingTabs.setDistributeEvenly(true);
		slidingTabs.setCustomTabColorizer(new MainTabColorProvider(MainActivity.this));

		findViewById(R.id.ivbtn_create).setOnClickListener(createClickListener);

		findViewById(R.id.ivbtn_more).setOnClickListener(moreClickListener);
	}

	void setupPager() {
		pager = (ViewPager) findViewById(R.id.pager);
		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(MainActivity.this, getSupportFragmentManager());

		pager.setAdapter(tabPagerAdapter);
		slidingTabs.setViewPager(pager);

	}

	/**
	 * Returns true only when no request is issued: either the permission is held, or the platform
	 * is below M, where runtime requests do not exist. On M and later without the grant, it asks
	 * with code 201 and returns false, leaving the pager setup to the callback.
	 */
	boolean ensureStoragePermission() {
		boolean granted = false;
		int permissionCheck = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid());

		boolean needAskPermission = permissionCheck != PackageManager.PERMISSION_GRANTED;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needAskPermission) {
			requestPermissions(new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE
					}, 201);
		}
		else {
			granted = true;
		}

		return granted;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);

		// Must come before setupPager, which calls slidingTabs.setViewPager.
		initViews();

		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			final AdView adview = (AdView) findViewById(R.id.adView);
			adview.loadAd(adRequest);

		}
		catch (Exception e) {

		}
		if (ensureStoragePermission()) {
			setupPager();
		}
	}

	/**
	 * A denial or a cancelled request leaves the pager without an adapter.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 201: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setupPager();
				}
				return;
			}
		}
	}
}
