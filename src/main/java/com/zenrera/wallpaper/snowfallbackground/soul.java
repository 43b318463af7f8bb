/*
 * Shows a horizontal gallery of wallpapers bundled as app resources, with a full-size preview of
 * the selected one, and lets the user set it as the wallpaper, save it to Downloads or share it.
 * Ads are paced through the authorised helper by rules kept as JSON in the "seam" preferences.
 * onCreate first copies bundled key/value pairs from a raw resource into those preferences, reads
 * its many string fields from them, and builds the layout. It then compares the cached settings
 * version with the one stored in Firebase Realtime Database before calling applySettings. Most
 * methods re-read prefs and re-parse settings from the "ekaaksha" key instead of keeping one
 * parsed copy.
 */
package com.zenrera.wallpaper.snowfallbackground;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Listens for gallery selection, which loads the preview, and for clicks on the three action
 * buttons.
 */
public class soul extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	/**
	 * Reassigned from getSharedPreferences after each editor.apply() so later reads go through a
	 * fresh handle.
	 */
	SharedPreferences prefs;
	String dumping;
	String emptyString = "";
	String durability;

	String ambien;
	String bookmarks;
	String palashkusum;
	String launchPlacement;
	String galleryPlacement;
	String suspect;
	String santiago;
	String discharged;
	String hull;
	String fungi;
	String rejection;

	String debate;
	String arab;
	String visited;
	String carpenter;
	String watches;
	String urge;
	String masses;
	String shareFolder;
	String favourites;
	String htdocs;
	String chooserTitle;
	String introduced;
	String concierge;
	String rebuild;
	String resourceType;
	String settingsPathPrefix;
	String perform;
	String stereo;
	DatabaseReference versionReference;
	FirebaseDatabase database;
	int permissionRequestCode;
	boolean criticized;
	boolean versionAnswered;
	/**
	 * Parsed from the "embrace" key, which also feeds drawRange, so both always hold the same
	 * number.
	 */
	long bundledVersion;
	String diagnosticsValue;
	String defaultDiagnostics;
	boolean madhup;

	String rider;
	/**
	 * Random draw from 1 to drawRange made once per onCreate; applySettings compares it with
	 * settings.salil to decide whether ads stay enabled for the session.
	 */
	long adDraw;

	long process;
	/**
	 * Serves both as the bound for every random draw and as the compression quality passed in
	 * share.
	 */
	int drawRange;

	waterloo remoteSettings;
	waterloo storedSettings;
	prayer settings;
	prayer defaultSettings;
	SharedPreferences.Editor editor;
	/**
	 * Records which storage action waits on the permission dialog: 1 means save, 2 means share;
	 * onRequestPermissionsResult reads it.
	 */
	int pendingAction;

	/**
	 * Full-size images, indexed by gallery position; thumbnailIds sets the gallery length, so the
	 * two lists must line up index by index.
	 */
	private ArrayList<Integer> wallpaperIds;
	private ArrayList<Integer> thumbnailIds;
	int viewsSinceAd = 0;
	/**
	 * Version of the settings cached in prefs, compared below with remoteVersion read from the
	 * database.
	 */
	Long storedVersion;
	Long remoteVersion;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// These counters drive onResume's resume handling and the first-versus-later ad spacing in
		// ImageAdapter.getView.
		resumeCount = 0;
		galleryAdCount = 0;
		prefs = getSharedPreferences("seam", MODE_PRIVATE);
		editor = prefs.edit();
		// Must run before the reads below, since every key read here is written by loadSettings.
		loadSettings();
		emptyString = "";
		durability = prefs.getString("smash", emptyString);
		ambien = prefs.getString("sleepy", emptyString);
		bookmarks = prefs.getString("olivier", emptyString);
		fungi = prefs.getString("lobby", emptyString);
		palashkusum = prefs.getString("backward", emptyString);
		dumping = prefs.getString("grievance", emptyString);
		launchPlacement = prefs.getString("keep", emptyString);
		galleryPlacement = prefs.getString("sugar", emptyString);
		htdocs = prefs.getString("admiral", emptyString);
		suspect = prefs.getString("firstgov", emptyString);
		santiago = prefs.getString("stones", emptyString);
		debate = prefs.getString("yuval", emptyString);
		discharged = prefs.getString("object", emptyString);
		hull = prefs.getString("decoder", emptyString);
		settingsPathPrefix = prefs.getString("brides", emptyString);
		stereo = prefs.getString("controlled", emptyString);
		flaw = prefs.getString("shoorsen", emptyString);
		diagnosticsValue = prefs.getString("trevor", emptyString);
		defaultDiagnostics = prefs.getString("majors", emptyString);
		favourites = prefs.getString("therein", emptyString);
		perform = prefs.getString("reseller", emptyString);
		shareFolder = prefs.getString("quantity", emptyString);
		introduced = prefs.getString("muscles", emptyString);
		carpenter = prefs.getString("mortal", emptyString);
		arab = prefs.getString("arrested", emptyString);
		visited = prefs.getString("opinion", emptyString);
		watches = prefs.getString("courage", emptyString);
		urge = prefs.getString("chubby", emptyString);
		episode = prefs.getString("ranga", emptyString);
		rebuild = prefs.getString("preserves", emptyString);
		concierge = prefs.getString("scalar", emptyString);
		rider = prefs.getString("niue", emptyString);
		resourceType = prefs.getString("lakewood", emptyString);
		chooserTitle = prefs.getString("celestial", emptyString);
		// Each parse falls back to the string in durability when its key is absent and needs a
		// numeric string to succeed; for example "embrace" holding "100" gives bundledVersion 100
		// and drawRange 100.
		bundledVersion = Long.parseLong(prefs.getString("embrace", durability));
		process = Long.parseLong(prefs.getString("suzuki", durability));
		drawRange = Integer.parseInt(prefs.getString("embrace", durability));

		try {
			getPackageManager().getPackageInfo(getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}
		viewsSinceAd = 0;
		authorised.init(this);
		// nextInt(drawRange) returns 0 to drawRange-1 and needs drawRange above zero; adding 1
		// gives 1 to drawRange, so with drawRange 100 the draw lies in 1..100.
		adDraw = new Random().nextInt(drawRange) + 1;
		editor = prefs.edit();
		editor.putString("cher", dumping);
		// Counts launches by adding one to the stored "saline" value.
		editor.putLong("saline", 1 + prefs.getLong("saline", 0));
		editor.putLong("shripal", 0);
		editor.putLong("palms", 0);
		editor.putLong("rulemaking", 0);
		// Each placement name gets its own random draw under a "bait"-prefixed key, so the draws
		// are independent.
		editor.putLong("bait" + fungi, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + palashkusum, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + launchPlacement, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + galleryPlacement, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + suspect, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + santiago, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + discharged, new Random().nextInt(drawRange) + 1);
		editor.putLong("bait" + hull, new Random().nextInt(drawRange) + 1);

		// "door" is reset to true on each launch; applySettings may clear it, and every ad
		// condition in this class checks it.
		editor.putBoolean("door", true);
		// Error toasts below appear only after applySettings sets "accomplish", so they stay
		// hidden until then.
		editor.putBoolean("accomplish", false);
		editor.putString("pencils", prefs.getString("apply",emptyString));
		editor.apply();
		prefs = getSharedPreferences("seam", MODE_PRIVATE);
		// Builds the gallery before any settings decision, so images show even when no ad settings
		// are applied.
		setupLayout();


		Gson gson = new Gson();
		String json = prefs.getString("ekaaksha", emptyString);
		storedSettings = new waterloo();
		storedVersion = 0L;
		// An empty string means no settings were cached yet, so storedVersion stays 0.
		if (!json.equals(emptyString)) {

			storedSettings.midtown = gson.fromJson(json, prayer.class);
			storedVersion = prefs.getLong("retailer", 0);
			storedSettings.helmets = storedVersion;
		}
		// With no cache, the bundled defaults are written to prefs and counted as the bundled
		// version, so applySettings below always finds JSON to parse.
		if (storedVersion == 0) {

			storeDefaultSettings();
			storedVersion = bundledVersion;
		}


		// Online with Play services, the remote version decides; in every other path the cache is
		// applied only when it is at least as new as the bundled version.
		if (isOnline()) {
			try {

				if (isPlayServicesAvailable(this)) {


					remoteVersion = null;
					database = FirebaseDatabase.getInstance();
					versionReference = database.getReference(settingsPathPrefix + prefs.getString("delivered", emptyString)).child("helmets");
					versionAnswered = false;

					// Reads only the "helmets" child, the version number, at the path formed by
					// the prefix plus the "delivered" value; versionReference points at the same
					// node.
					database.getReference(settingsPathPrefix + prefs.getString("delivered", emptyString)).child("helmets").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot snapshot) {
							versionAnswered = true;
							remoteVersion = snapshot.getValue(Long.class);

							// No version in the database: this device publishes the bundled
							// defaults there and then treats the remote version as the bundled
							// one.
							if (remoteVersion == null) {

								publishDefaultSettings();
								remoteVersion = bundledVersion;

							}


							// Long.equals compares values, so matching versions mean the cache is
							// current and is applied as is.
							if (remoteVersion.equals(storedVersion)) {
								applySettings();
							} else if (remoteVersion == 999 && storedVersion >= bundledVersion) {
							// A remote version of 999 applies the cache only if it is not older
							// than the bundle, e.g. stored 5, bundled 3 applies, stored 2 falls
							// through; any other mismatch fetches the whole remote record.
							applySettings();

							} else

								fetchRemoteSettings();
						}

						@Override
						public void onCancelled(DatabaseError firebaseError) {
							// A failed read still sets versionAnswered and falls back to the cache
							// under the same version rule as the offline path.
							versionAnswered = true;
							SharedPreferences prefs = getSharedPreferences("seam", MODE_PRIVATE);
							if (prefs.getBoolean("accomplish", false)) {
								Toast.makeText(soul.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if ((storedVersion >= bundledVersion)) {
								applySettings();
							}
						}
					});

				} else {
					SharedPreferences prefs = getSharedPreferences("seam", MODE_PRIVATE);
					if (prefs.getBoolean("accomplish", false)) {
						Toast.makeText(this, "stay", Toast.LENGTH_LONG).show();
					}
					if ((storedVersion >= bundledVersion)) {
						applySettings();
					}
				}


			} catch (Exception ex) {
				SharedPreferences prefs = getSharedPreferences("seam", MODE_PRIVATE);
				if (prefs.getBoolean("accomplish", false)) {
					Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
				}

				if ((storedVersion >= bundledVersion)) {
					applySettings();
				}
			}

		} else {
			if ((storedVersion >= bundledVersion)) {
				applySettings();
			}
		}


	}

	/**
	 * The result arrives in onRequestPermissionsResult, which ignores the request code and resumes
	 * the action stored in pendingAction.
	 */
	private void requestStoragePermission(){

		String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

		ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
	}
	/**
	 * Builds the same default record as storeDefaultSettings from bundled keys, but writes it to
	 * the database instead of prefs; uses the database field, which is set only in onCreate's
	 * online branch.
	 */
	private void publishDefaultSettings() {
		defaultSettings = new prayer();

		// These parses need the keys to hold numeric strings; an empty or missing value makes
		// Long.parseLong throw.
		defaultSettings.salil = Long.parseLong(prefs.getString("valentino", emptyString));
		defaultSettings.georg = 0;
		defaultSettings.grass = Long.parseLong(prefs.getString("ensures", emptyString));
		defaultSettings.recovery = Long.parseLong(prefs.getString("density", emptyString));
		defaultSettings.customary = Long.parseLong(prefs.getString("preceding",emptyString));
		defaultSettings.refugee = prefs.getString("bethesda", emptyString);
		defaultSettings.utopia = prefs.getString("evenly", emptyString);
		defaultSettings.soak = prefs.getString("bondage",emptyString);
		// clover gets the default diagnostics value, which applySettings compares with
		// diagnosticsValue.
		defaultSettings.clover= defaultDiagnostics;
		// The capitol slots start empty; applySettings and showGalleryAd turn capitol21 and
		// capitol22 into staring rules.
		defaultSettings.capitol11 = emptyString;

		defaultSettings.capitol12 = emptyString;
		defaultSettings.capitol21 = emptyString;
		defaultSettings.capitol22 = emptyString;

		defaultSettings.capitol31 = emptyString;
		defaultSettings.capitol32 = emptyString;


		defaultSettings.capitol41 = emptyString;
		defaultSettings.capitol42 = emptyString;
		waterloo record = new waterloo();
		record.helmets = bundledVersion;
		record.midtown = defaultSettings;
		// setValue replaces the whole node, so the helmets version and the midtown settings are
		// written together.
		database.getReference(settingsPathPrefix + prefs.getString("delivered",emptyString)).setValue(record);

	}

	/**
	 * Local counterpart of publishDefaultSettings: stores the defaults as JSON with the bundled
	 * version in prefs.
	 */
	private void storeDefaultSettings() {

		defaultSettings = new prayer();

		defaultSettings.salil = Long.parseLong(prefs.getString("valentino", emptyString));
		defaultSettings.georg = 0;
		defaultSettings.grass = Long.parseLong(prefs.getString("ensures", emptyString));
		defaultSettings.recovery = Long.parseLong(prefs.getString("density", emptyString));
		defaultSettings.customary = Long.parseLong(prefs.getString("preceding",emptyString));
		defaultSettings.refugee = prefs.getString("bethesda", emptyString);
		defaultSettings.utopia = prefs.getString("evenly", emptyString);
		defaultSettings.soak = prefs.getString("bondage",emptyString);
		defaultSettings.clover= defaultDiagnostics;
		defaultSettings.capitol11 = emptyString;

		defaultSettings.capitol12 = emptyString;
		defaultSettings.capitol21 = emptyString;
		defaultSettings.capitol22 = emptyString;

		defaultSettings.capitol31 = emptyString;
		defaultSettings.capitol32 = emptyString;


		defaultSettings.capitol41 = emptyString;
		defaultSettings.capitol42 = emptyString;

		Gson gson = new Gson();
		String json = gson.toJson(defaultSettings);
		// Version and JSON are written in one apply so later reads of "retailer" and "ekaaksha"
		// agree.
		editor.putLong("retailer",bundledVersion);
		editor.putString("ekaaksha", json);
		editor.apply();
		prefs = getSharedPreferences("seam", MODE_PRIVATE);
	}
	/**
	 * Reads the whole settings node as a waterloo record. On success it caches the record's
	 * settings JSON and version, then applies them. A null snapshot leaves the cache untouched and
	 * applies nothing.
	 */
	private void fetchRemoteSettings() {

		database.getReference(settingsPathPrefix + prefs.getString("delivered", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {

			@Override
			public void onDataChange(DataSnapshot snapshot) {
				remoteSettings = null;
				remoteSettings = snapshot.getValue(waterloo.class);
				if (remoteSettings != null) {
					editor = prefs.edit();
					Gson gson = new Gson();
					String json = gson.toJson(remoteSettings.midtown);
					editor.putString("ekaaksha", json);
					editor.putLong("retailer", remoteSettings.helmets);
					editor.apply();
					prefs = getSharedPreferences("seam", MODE_PRIVATE);
					applySettings();
				}
			}

			@Override
			public void onCancelled(DatabaseError firebaseError) {
				// Unlike the other error paths, this toast is shown whether or not "accomplish" is
				// set.
				Toast.makeText(soul.this, "chef", Toast.LENGTH_LONG).show();

			}
		});

	}
	/**
	 * Parses the cached settings and may clear "door" or set "accomplish". When diagnostics are
	 * off, it schedules the launch ad and preloads the gallery ad; when they are on, it sets up no
	 * ads.
	 */
	private void applySettings() {
		Gson gson = new Gson();
		settings = gson.fromJson(prefs.getString("ekaaksha", emptyString), prayer.class);
		// Example: salil 30 and adDraw 45 clear "door", so every later ad condition in this
		// session fails; adDraw 10 leaves ads enabled.
		if (adDraw > settings.salil) {

			editor.putBoolean("door", false);
			editor.apply();
			prefs = getSharedPreferences("seam", MODE_PRIVATE);
		}
		// A matching diagnostics value turns on error toasts and skips both ad placements below.
		if (settings.clover.equals(diagnosticsValue)) {
			editor.putBoolean("accomplish", true);
			editor.apply();
			prefs = getSharedPreferences("seam", MODE_PRIVATE);
		}
else
{
	// A null rule string becomes empty before staring parses it.
	if (settings.capitol21 == null) {
		settings.capitol21 = "";

	}
	staring rule;
	rule = new staring(settings.capitol21);

	// Four gates must all pass: shows and clicks today below the rule's limits, "cylinder" below
	// 1, and "door" still true.
	if (authorised.shownToday(this, launchPlacement) < rule.dailyShowLimit && authorised.clickedToday(this, launchPlacement) < rule.dailyClickLimit && prefs.getLong("cylinder", 0) < 1 && prefs.getBoolean("door", false)) {

		// frequencyAllows adds the rule's waiting, interval and total-count limits on top of the
		// daily ones.
		if (authorised.frequencyAllows(this, launchPlacement, rule.waitStartCount, rule.interval, rule.maxTotalCount)) {

			authorised.setNetwork(rule.network);
			authorised.loadAndShow(rule.adId, this, rule.delayMillis, launchPlacement);


		}

	}

	if (settings.capitol22 == null) {
		settings.capitol22 = "";

	}
	rule = new staring(settings.capitol22);

	// The gallery placement is only preloaded here; showGalleryAd shows it later, once the gallery
	// has been browsed.
	if (authorised.shownToday(this, galleryPlacement) < rule.dailyShowLimit && authorised.clickedToday(this, galleryPlacement) < rule.dailyClickLimit && prefs.getLong("cylinder", 0) < 1 && prefs.getBoolean("door", false)) {

		authorised.setNetwork(rule.network);
		authorised.preload(rule.adId, this, galleryPlacement);


	}
}





	}



	/**
	 * Checks only the write permission, which is what the save and share paths gate on.
	 */
	public boolean hasStoragePermission() {
		return (ContextCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Decodes the full-size wallpaper for a gallery position off the UI thread and swaps it into
	 * the preview, recycling the bitmap it replaces.
	 */
	class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {


		soul activity;
		BitmapFactory.Options options;

		BitmapLoader(soul activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			options.inDither = false;
			// ARGB_8888 keeps full colour for the preview.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode asks a decode already in progress to stop early, and cancel(true)
		 * marks the task cancelled.
		 */
		@SuppressWarnings("deprecation")
		void cancelDecode() {

			options.requestCancelDecode();
			super.cancel(true);
		}

		protected Bitmap doInBackground(Integer... params) {

			if (isCancelled()) return null;
			try {

				// params[0] is the gallery position, used as an index into wallpaperIds.
				return BitmapFactory.decodeResource(
						activity.getResources(), activity.wallpaperIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}

			// mCancel is set by requestCancelDecode, so a decode stopped by cancelDecode is
			// recycled instead of shown.
			if (isCancelled() || options.mCancel) {
				bitmap.recycle();
				return;
			}

			// The old bitmap is recycled only after the new one is ready, so the preview never
			// goes blank between selections.
			if (activity.previewBitmap != null) {
				activity.previewBitmap.recycle();
			}

			ImageView view = activity.preview;
			view.setImageBitmap(bitmap);
			// Same object as activity, since onItemSelected builds the task with this activity.
			soul.this.previewBitmap = bitmap;

			Drawable drawable = view.getDrawable();


			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			view.postInvalidate();

			// Clearing the field lets the next selection start without cancelling a finished task.
			soul.this.loaderTask = null;
		}
	}

	private Bitmap previewBitmap;
	private BitmapLoader loaderTask;


	/**
	 * Streams the raw resource for the position straight into setWallpaper. On success it sets
	 * RESULT_OK and opens the follow-up screen. An IOException is only logged, so no result screen
	 * appears.
	 */
	private void setWallpaperAt(int position) {
		try {
			Resources resources = getResources();
			try (InputStream picture = resources.openRawResource(wallpaperIds.get(position))) {
				setWallpaper(picture);
			}
			setResult(RESULT_OK);
			openResultAfterSet();
		} catch (IOException e) {
			Log.e("evolve", e.getMessage());
		}
	}
	/**
	 * Shows the gallery ad only if one is already preloaded and the same gates as in applySettings
	 * pass; it never starts a preload itself.
	 */
	private void showGalleryAd() {

		Gson gson = new Gson();
		settings = gson.fromJson(prefs.getString("ekaaksha", emptyString), prayer.class);


		if (settings.capitol22 == null) {
			settings.capitol22 = "";

		}
		staring rule;
		rule = new staring(settings.capitol22);

		if (authorised.shownToday(this, galleryPlacement) < rule.dailyShowLimit && authorised.clickedToday(this, galleryPlacement) < rule.dailyClickLimit && prefs.getLong("cylinder", 0) < 1 && prefs.getBoolean("door", false)) {


			if (authorised.frequencyAllows(this, galleryPlacement, rule.waitStartCount, rule.interval, rule.maxTotalCount)) {

				if (authorised.isPreloadReady(this)) {

					authorised.showPreloaded(this, rule.delayMillis, galleryPlacement);

				}

			}
		}

	}


	/**
	 * Resolves each name in the two arrays to a resource ID of the type in resourceType. Names
	 * that resolve to 0 are skipped, so the lists line up with the timestamp array only while
	 * every name resolves.
	 */
	private void collectIds(Resources resources, String packageName,
									int timestampRes, int suvsRes) {

		String[] namesThumbs;
		namesThumbs = resources.getStringArray(timestampRes);
		for (String name : namesThumbs) {
			int resId = resources.getIdentifier(name, resourceType, packageName);
			if (resId != 0) {
				wallpaperIds.add(resId);
			}
		}

		namesThumbs = resources.getStringArray(suvsRes);
		for (String name : namesThumbs) {
			int resId = resources.getIdentifier(name, resourceType, packageName);
			if (resId != 0) {

				thumbnailIds.add(resId);
			}
		}


	}


	private void loadWallpaperIds() {

		// 24 is only the initial capacity; the lists grow to however many names resolve.
		thumbnailIds = new ArrayList<>(24);
		wallpaperIds = new ArrayList<>(24);

		collectIds(getResources(), getApplication().getPackageName(),
				R.array.timestamp, R.array.suvs);


	}

/**
 * Bumps the "shripal" and "thinking" counters and sets "jagadip" from "wander" before opening
 * algeria.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
	public void openResultAfterSet() {
		editor = prefs.edit();
		editor.putString("jagadip", prefs.getString("wander", emptyString));
		editor.putLong("shripal", 1 + prefs.getLong("shripal", 0));
		editor.putLong("thinking", 1 + prefs.getLong("thinking", 0));
		editor.apply();
		prefs = getSharedPreferences("seam", MODE_PRIVATE);
		Intent i = new Intent(soul.this, algeria.class);

		startActivity(i);
	}

	/**
	 * Builds "jagadip" from masses, so it relies on saveToDownloads having set masses first, as
	 * every caller here does.
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public  void openResultAfterSave(){

		editor = prefs.edit();
		editor.putString("jagadip",prefs.getString("mcgregor", emptyString)+  prefs.getString("printf", emptyString) +carpenter+ masses+ introduced+ urge );
		editor.putLong("palms", 1+ prefs.getLong("palms", 0));
		editor.putLong("bern", 1+ prefs.getLong("bern", 0));
		editor.apply();
		prefs = getSharedPreferences("seam", MODE_PRIVATE);
		Intent i = new Intent(soul.this, algeria.class);
		startActivity(i);


	}

	/**
	 * Cancels an unfinished decode before starting a new one so only the latest selection reaches
	 * the preview; no load starts while madhup is true.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// cancel old task
		if (loaderTask != null &&
				loaderTask.getStatus() != AsyncTask.Status.FINISHED) {
			loaderTask.cancelDecode();
		}
		if (!madhup)

			loaderTask = (BitmapLoader) new BitmapLoader(this).execute(position);


	}

	public void onNothingSelected(AdapterView parent) {
		// Do nothing.
	}

	/**
	 * Dispatches on the button id. On API 23 and later, save and share first need the storage
	 * permission, and pendingAction records which action to resume once it is granted.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.doughty:
				setWallpaperAt(gallery.getSelectedItemPosition());
				break;
			case R.id.expose:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {

						if (saveToDownloads(gallery.getSelectedItemPosition())) {
							openResultAfterSave();
						}
					}
					else {
						pendingAction = 1;
						requestStoragePermission();
					}
				}
				else
				{
					if (saveToDownloads(gallery.getSelectedItemPosition())) {
						openResultAfterSave();
					}
				}

				break;
			case R.id.occurred:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						share(gallery.getSelectedItemPosition());
					}
					else {
						pendingAction = 2;
						requestStoragePermission();
					}
				}
				else
				{
					share(gallery.getSelectedItemPosition());
				}
				break;



		}
	}


	/**
	 * Writes the wallpaper as a PNG into a cache subfolder, then shares it through a FileProvider
	 * URI inside a chooser titled chooserTitle.
	 */
	private void share(int indx) {


		Bitmap picture = BitmapFactory.decodeResource(getResources(), wallpaperIds.get(indx));


		try {
			File cachePath = new File(this.getCacheDir(), shareFolder);
			cachePath.mkdirs(); // don't forget to make the directory
			// The file is written at a path built by string concatenation but read below as a
			// child of imagePath; the two name the same file only when visited is the path
			// separator.
			FileOutputStream stream = new FileOutputStream(cachePath + visited + perform + introduced + watches);
			try {
				// drawRange is passed as quality; PNG is lossless, so Android ignores the value. A
				// false return is turned into an IOException so the share stops.
				if (!picture.compress(Bitmap.CompressFormat.PNG, drawRange, stream)) {
					throw new IOException(perform + introduced + watches);
				}
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}


		File imagePath = new File(this.getCacheDir(),shareFolder);
		File newFile = new File(imagePath, perform + introduced + watches);
		// The authority string must match a FileProvider declared in the app manifest, or
		// getUriForFile throws.
		Uri contentUri = FileProvider.getUriForFile(this, "com.zenrera.wallpaper.snowfallbackground", newFile);

		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}




	}





	/**
	 * Releases the ad helper before stopping any preview decode still running.
	 */
	protected void onDestroy() {
		authorised.release(this);
		super.onDestroy();
		if (loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED) {
			loaderTask.cancel(true);
			loaderTask = null;
		}



	}

	/**
	 * The first resume comes from launch and does nothing. When resumeCount is 2 both branches of
	 * the cher/flaw check set stays, and from 3 on it is set directly. So every return to the
	 * activity refreshes the gallery ad preload.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		prefs = getSharedPreferences("seam", MODE_PRIVATE);




		resumeCount++;

		boolean stays = false;

		if (resumeCount > 1) {
			if (resumeCount == 2) {

				if (!prefs.getString("cher", emptyString).equals(flaw)) {
					stays = true;
				} else if (prefs.getString("cher", emptyString).equals(flaw)) {
					stays = true;
				}


			}


			if (resumeCount > 2)
				stays = true;


			if (stays) {
				// Relies on settings having been parsed earlier by applySettings or getView.
				if (settings.capitol22 == null) {
					settings.capitol22 = "";

				}
				staring rule;
				rule = new staring(settings.capitol22);

				if (authorised.shownToday(this, galleryPlacement) < rule.dailyShowLimit && authorised.clickedToday(this, galleryPlacement) < rule.dailyClickLimit && prefs.getLong("cylinder", 0) < 1 && prefs.getBoolean("door", false)) {


					if (authorised.isPreloadReady(this)) {

						// A ready preload for another placement is released and replaced; one for
						// this placement is kept.
						if (!authorised.preloadPlacement.equals(galleryPlacement)) {
							authorised.release(this);


							authorised.setNetwork(rule.network);
							authorised.preload(rule.adId, this, galleryPlacement);

						}
					} else {

						authorised.setNetwork(rule.network);
						authorised.preload(rule.adId, this, galleryPlacement);
					}


				}
			}
			if (stays == false)
				finish();
		}


	}

	/**
	 * Only the first grant result is checked, and the stored pendingAction decides whether to save
	 * or share.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if (pendingAction == 1)
			{

				if (saveToDownloads(gallery.getSelectedItemPosition())) {
					openResultAfterSave();
				}
			}
			if (pendingAction == 2)
			{

				share(gallery.getSelectedItemPosition());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		authorised.onActivityResult(requestCode,resultCode,data);
	}

	/**
	 * Copies the raw resource bytes for the position to a file in Downloads. The file name comes
	 * from the timestamp array at the same index, and the name is kept in masses for
	 * openResultAfterSave. It returns false when the copy fails.
	 */
	private boolean saveToDownloads(int position) {
		Resources res = getResources();
		Bitmap picture = BitmapFactory.decodeResource(res, wallpaperIds.get(position));
		String pictureName = getResources().getStringArray(R.array.timestamp)[position];
		masses = pictureName;
		String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		String fullpath = downloads + visited + prefs.getString("printf", emptyString)+ carpenter +pictureName+introduced+ urge;
		File dest = new File(fullpath);

		// The resource is found again by name and resourceType rather than through wallpaperIds.
		InputStream gf = this.getResources().openRawResource(getResources().getIdentifier(pictureName, resourceType,getPackageName()));
		try {
			copy(gf, dest);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;


	}

/**
 * Creates parent folders and the file, copies in 1 KB chunks until read returns 0 or less, closes
 * both streams even on failure, and then registers the file with MediaStore.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
	public void copy(InputStream myInput, File file) throws IOException {
		file.getParentFile().mkdirs();
		file.createNewFile();
		FileOutputStream myOutput = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
		} finally {
			myInput.close();
			myOutput.close();
		}
		addToMediaStore( file);
	}




	/**
	 * Column names come from preference-backed fields; the path, a MIME pattern built from
	 * perform, and the current time are inserted as one image row.
	 */
	private void addToMediaStore(File file){
		ContentValues values = new ContentValues();

		values.put(carpenter+ episode, file.getAbsolutePath());
		values.put(concierge, perform + "/*");
		values.put(rebuild, System.currentTimeMillis());




		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}
	/**
	 * Returns true when the folder already exists or mkdirs creates it, and false only when
	 * creation fails.
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static boolean ensureDirectory(String path){
		boolean ret = true;
		File file = new File(path);
		if(!file.exists()){
			if(!file.mkdirs()){
				Log.e("pulse :: ", "cadet");
				ret=false;
			}
		}
		return ret;
	}

	/**
	 * Shared with ImageAdapter.getView, which counts gallery ads shown, and onResume, which counts
	 * resumes.
	 */
	long resumeCount,galleryAdCount;
	String episode;
	String flaw;



	/**
	 * Anything other than SUCCESS, including an update being needed, counts as unavailable.
	 */
	public boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int result = availability.isGooglePlayServicesAvailable(context);
		return result == ConnectionResult.SUCCESS;
	}
	/**
	 * Reads the whole raw resource into a char array sized by available(), decodes it with
	 * xorFromHex, and stores each line's quoted pair in prefs. Its return value is always
	 * emptyString and onCreate ignores it.
	 */
	private String loadSettings() {

		BufferedReader reader = null;
		try {
			InputStream raw = getResources().openRawResource(R.raw.gays);

			reader = new BufferedReader(new InputStreamReader(raw));


			int size = raw.available();
			char[] bytes = new char[size];
			reader.read(bytes);
			reader.close();

			// The decoding key is derived here from two fixed strings through xorToHex, each time
			// this method runs.
			String key = xorToHex("com.zenrera.wallpaper.snowfallbackgroundgoogle","dnuorgkcabllafwons.repapllaw.llafwons.moc");

			String settingsText = xorFromHex(new String(bytes), key);
			editor = prefs.edit();


			// Splitting a line such as "k" : "v" on quotes gives the parts "", k, " : ", v, so
			// parts[1] is the key and parts[3] the value; lines with fewer than four parts are
			// skipped.
			String[] allprefs = settingsText.split("\n");

			// each line holds a quoted key and a quoted value
			for (int i = 0; i < allprefs.length; i++) {

				String[] parts = allprefs[i].split("\"");
				if (parts.length > 3) {
					String indx = parts[1];
					String value = parts[3];
					editor.putString(indx, value);
				}

			}
			editor.apply();
			prefs = getSharedPreferences("seam", MODE_PRIVATE);

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}
		}


		return emptyString;
	}

	/**
	 * loadWallpaperIds must run before the adapter is set, since getCount reads thumbnailIds; the
	 * views are then looked up and wired to this activity's listeners.
	 */
	private void setupLayout() {
		viewsSinceAd = 0;

		setContentView(R.layout.lymph);
		loadWallpaperIds();
		setContentView(R.layout.lymph);
		gallery = findViewById(R.id.omprakash);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);


		findViewById(R.id.doughty).setOnClickListener(this);
		findViewById(R.id.occurred).setOnClickListener(this);
		findViewById(R.id.expose).setOnClickListener(this);


		preview = findViewById(R.id.cohen);


	}
	private Gallery gallery;
	// XOR-decodes a hex string with the repeated key
	private static String xorFromHex(String hex, String key) {
		// The key is doubled until it has at least one char per hex pair. Each pair is then XORed
		// with the key char at the same index: hex "4a0b" with key "AB" gives 0x4a^0x41=0x0b and
		// 0x0b^0x42=0x49.
		StringBuilder output = new StringBuilder();
		int num = 0;
		while (key.length() < hex.length() / 2) {
			key += key;
		}
		for (int i = 0; i < hex.length(); i += 2, num++) {
			num = Integer.parseInt(hex.substring(i, i + 2), 16);
			num = num ^ key.charAt(i / 2);
			output.append(Character.toString((char) num));
		}
		return output.toString();
	}

	// XORs str with the repeated key and returns the result as hex
	private static String xorToHex(String str, String key) {
		String output = "";
		// Each char is XORed with the repeated key and padded to two hex digits: 'a' (0x61) with
		// 'c' (0x63) gives 0x2, written as "02".
		while (key.length() < str.length()) {
			key += key;
		}
		for (int i = 0; i < str.length(); i++) {
			String c = Integer.toHexString(str.charAt(i) ^ key.charAt(i));
			c = c.length() < 2 ? "0" + c : c;
			if (i == 0)
				output = c;
			else
				output += c;
		}
		return output;
	}
	/**
	 * No active network, or one not yet connected, counts as offline.
	 */
	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}





	private ImageView preview;

	/**
	 * Sizes the gallery from thumbnailIds. Each getView call also counts toward the next gallery
	 * ad, so scrolling through thumbnails drives the ad pacing.
	 */
	private class ImageAdapter extends BaseAdapter {



		soul activity;
		private LayoutInflater inflater;

		ImageAdapter(soul context) {
			activity = context;
			inflater = context.getLayoutInflater();
		}

		public int getCount() {
			return thumbnailIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}


		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView picture;

			viewsSinceAd = viewsSinceAd + 1;

			Gson gson = new Gson();
			// Re-parsed on every view, so values newly cached by fetchRemoteSettings apply right
			// away.
			settings = gson.fromJson(prefs.getString("ekaaksha", emptyString), prayer.class);


			if (settings != null) {

				if (galleryAdCount == 0) {
					// The first ad needs five extra views: with grass 10 it comes on the 16th
					// view. Later ones use recovery, so with recovery 8 each comes on the 9th view
					// after the last.
					if ((activity.viewsSinceAd - 5) > settings.grass) {
						activity.showGalleryAd();
						activity.viewsSinceAd = 0;
						galleryAdCount++;
					}
				} else {
					if (activity.viewsSinceAd > settings.recovery) {
						activity.showGalleryAd();
						activity.viewsSinceAd = 0;
						galleryAdCount++;
					}


				}

			}

			// Reuses a recycled view when the gallery offers one and inflates a new one only
			// otherwise.
			if (convertView == null) {
				picture = (ImageView) inflater.inflate(
						R.layout.imaginary, parent, false);
			} else {

				picture = (ImageView) convertView;
			}

			int pic = thumbnailIds.get(position);

			picture.setImageResource(pic);
			Drawable drawable = picture.getDrawable();
			if (drawable != null) {

				drawable.setDither(true);
			} else {
				// A thumbnail with no drawable is logged and still returned, so the gallery keeps
				// its length.
				Log.e("elections",
						String.format(
								"satyapriya", pic, position));
			}

			return picture;
		}
	}

}
