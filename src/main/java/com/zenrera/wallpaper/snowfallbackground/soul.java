package com.zenrera.wallpaper.snowfallbackground;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

public class soul extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	SharedPreferences fall;
	String dumping;
	String merging = "";
	String durability;

	String ambien;
	String bookmarks;
	String palashkusum;
	String occurring;
	String flickr;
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
	String singular;
	String favourites;
	String htdocs;
	String decal;
	String introduced;
	String concierge;
	String rebuild;
	String everest;
	String partition;
	String perform;
	String stereo;
	DatabaseReference crime;
	FirebaseDatabase reasonably;
	int lord;
	boolean criticized;
	boolean sheds;
	long trailing;
	String lunar;
	String sutherland;
	boolean madhup;

	String rider;
	long shridhar;

	long process;
	int jaisal;

	waterloo xpath;
	waterloo prasenjit;
	prayer wrist;
	prayer lions;
	SharedPreferences.Editor endless;
	int academics;

	private ArrayList<Integer> waltz;
	private ArrayList<Integer> bows;
	int lava = 0;
	Long cheese;
	Long ilanthirayan;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		defence = 0;
		printed = 0;
		fall = getSharedPreferences("seam", 0);
		endless = fall.edit();
		loadSettings();
		merging = "";
		durability = fall.getString("smash", merging);
		ambien = fall.getString("sleepy", merging);
		bookmarks = fall.getString("olivier", merging);
		fungi = fall.getString("lobby", merging);
		palashkusum = fall.getString("backward", merging);
		dumping = fall.getString("grievance", merging);
		occurring = fall.getString("keep", merging);
		flickr = fall.getString("sugar", merging);
		htdocs = fall.getString("admiral", merging);
		suspect = fall.getString("firstgov", merging);
		santiago = fall.getString("stones", merging);
		debate = fall.getString("yuval", merging);
		discharged = fall.getString("object", merging);
		hull = fall.getString("decoder", merging);
		partition = fall.getString("brides", merging);
		stereo = fall.getString("controlled", merging);
		flaw = fall.getString("shoorsen", merging);
		lunar = fall.getString("trevor", merging);
		sutherland = fall.getString("majors", merging);
		favourites = fall.getString("therein", merging);
		perform = fall.getString("reseller", merging);
		singular = fall.getString("quantity", merging);
		introduced = fall.getString("muscles", merging);
		carpenter = fall.getString("mortal", merging);
		arab = fall.getString("arrested", merging);
		visited = fall.getString("opinion", merging);
		watches = fall.getString("courage", merging);
		urge = fall.getString("chubby", merging);
		episode = fall.getString("ranga", merging);
		rebuild = fall.getString("preserves", merging);
		concierge = fall.getString("scalar", merging);
		ambien = fall.getString("sleepy", merging);
		rider = fall.getString("niue", merging);
		everest = fall.getString("lakewood", merging);
		decal = fall.getString("celestial", merging);
		trailing = (Long.parseLong(fall.getString("embrace", durability)));
		process = Long.parseLong(fall.getString("suzuki", durability));
		jaisal = Integer.parseInt(fall.getString("embrace", durability));
		jaisal = Integer.parseInt(fall.getString("embrace", durability));

		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int versionCode = pInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}
		lava = 0;
		authorised.tend(this);
		Random randomGenerator = new Random();
		shridhar = randomGenerator.nextInt(jaisal) + 1;
		endless = fall.edit();
		endless.putString("cher", dumping);
		endless.putLong("saline", 1 + fall.getLong("saline", 0));
		endless.putLong("shripal", 0);
		endless.putLong("palms", 0);
		endless.putLong("rulemaking", 0);
		Random rndm2 = new Random();
		int r2 = rndm2.nextInt(jaisal) + 1;
		endless.putLong("bait" + fungi, r2);
		Random rndm3 = new Random();
		int r3 = rndm3.nextInt(jaisal) + 1;
		endless.putLong("bait" + palashkusum, r3);


		Random rndm4 = new Random();
		int r4 = rndm4.nextInt(jaisal) + 1;
		endless.putLong("bait" + occurring, r4);
		Random rndm5 = new Random();

		int r5 = rndm5.nextInt(jaisal) + 1;
		endless.putLong("bait" + flickr, r5);

		Random rndm6 = new Random();
		int r6 = rndm6.nextInt(jaisal) + 1;
		endless.putLong("bait" + suspect, r6);
		Random rndm7 = new Random();
		int r7 = rndm7.nextInt(jaisal) + 1;
		endless.putLong("bait" + santiago, r7);

		Random rndm8 = new Random();
		int r8 = rndm8.nextInt(jaisal) + 1;
		endless.putLong("bait" + discharged, r8);
		Random rndm9 = new Random();
		int r9 = rndm9.nextInt(jaisal) + 1;
		endless.putLong("bait" + hull, r9);

		endless.putBoolean("door", true);
		endless.putBoolean("accomplish", false);
		endless.putString("pencils", fall.getString("apply",merging));
		endless.apply();
		fall = getSharedPreferences("seam", 0);
		setupLayout();


		Gson gson = new Gson();
		String json = fall.getString("ekaaksha", merging);
		prasenjit = new waterloo();
		cheese = (long) 0;
		if (!json.equals(merging)) {

			prasenjit.midtown = gson.fromJson(json, prayer.class);
			cheese = (long) (fall.getLong("retailer", 0));
			prasenjit.helmets = cheese;
		}
		if (cheese == 0) {

			realized();
			cheese = trailing;
		}


		if (isOnline()) {
			try {

				if (isPlayServicesAvailable(this)) {


					ilanthirayan = null;
					reasonably = FirebaseDatabase.getInstance();
					crime = reasonably.getReference(partition + fall.getString("delivered", merging)).child("helmets");
					sheds = false;

					reasonably.getReference(partition + fall.getString("delivered", merging)).child("helmets").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot snapshot) {
							sheds = true;
							ilanthirayan = snapshot.getValue(Long.class);

							if (ilanthirayan == null) {

								wagner();
								ilanthirayan = new Long(trailing);

							}


							if (ilanthirayan.equals(cheese)) {
								stages();
							} else if (ilanthirayan == 999 && cheese >= trailing) {
							stages();

							} else

								flowering();
						}

						@Override
						public void onCancelled(DatabaseError firebaseError) {
							sheds = true;
							SharedPreferences fall = getSharedPreferences("seam", 0);
							if (fall.getBoolean("accomplish", false)) {
								Toast.makeText(soul.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if ((cheese >= trailing)) {
								stages();
							}
						}
					});

				} else {
					SharedPreferences fall = getSharedPreferences("seam", 0);
					if (fall.getBoolean("accomplish", false)) {
						Toast.makeText(this, "stay", Toast.LENGTH_LONG).show();
					}
					if ((cheese >= trailing)) {
						stages();
					}
				}


			} catch (Exception ex) {
				SharedPreferences fall = getSharedPreferences("seam", 0);
				if (fall.getBoolean("accomplish", false)) {
					Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
				}

				if ((cheese >= trailing)) {
					stages();
				}
			}

		} else {
			if ((cheese >= trailing)) {
				stages();
			}
		}


	}

	private void ashu(){

		String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

		ActivityCompat.requestPermissions(this, PERMISSIONS, lord);
	}
	private void wagner() {
		lions = new prayer();

		lions.salil = Long.parseLong(fall.getString("valentino", merging));
		lions.georg = 0;
		lions.grass = Long.parseLong(fall.getString("ensures", merging));
		lions.recovery = Long.parseLong(fall.getString("density", merging));
		lions.customary = Long.parseLong(fall.getString("preceding",merging));
		lions.refugee = fall.getString("bethesda", merging);
		lions.utopia = fall.getString("evenly", merging);
		lions.soak = fall.getString("bondage",merging);
		lions.clover= sutherland;
		lions.capitol11 = merging;

		lions.capitol12 = merging;
		lions.capitol21 = merging;
		lions.capitol22 = merging;

		lions.capitol31 = merging;
		lions.capitol32 = merging;


		lions.capitol41 = merging;
		lions.capitol42 = merging;
		waterloo prasenjit = new waterloo();
		prasenjit.helmets = trailing;
		prasenjit.midtown = lions;
		reasonably.getReference(partition + fall.getString("delivered",merging)).setValue(prasenjit);

	}

	private void realized() {

		lions = new prayer();

		lions.salil = Long.parseLong(fall.getString("valentino", merging));
		lions.georg = 0;
		lions.grass = Long.parseLong(fall.getString("ensures", merging));
		lions.recovery = Long.parseLong(fall.getString("density", merging));
		lions.customary = Long.parseLong(fall.getString("preceding",merging));
		lions.refugee = fall.getString("bethesda", merging);
		lions.utopia = fall.getString("evenly", merging);
		lions.soak = fall.getString("bondage",merging);
		lions.clover= sutherland;
		lions.capitol11 = merging;

		lions.capitol12 = merging;
		lions.capitol21 = merging;
		lions.capitol22 = merging;

		lions.capitol31 = merging;
		lions.capitol32 = merging;


		lions.capitol41 = merging;
		lions.capitol42 = merging;

		Gson gson = new Gson();
		String json = gson.toJson(lions);
		endless.putLong("retailer",trailing);
		endless.putString("ekaaksha", json);
		endless.apply();
		fall = getSharedPreferences("seam", 0);
	}
	private void flowering() {

		reasonably.getReference(partition + fall.getString("delivered", merging)).addListenerForSingleValueEvent(new ValueEventListener() {

			@Override
			public void onDataChange(DataSnapshot snapshot) {
				xpath = null;
				xpath = snapshot.getValue(waterloo.class);
				if (xpath != null) {
					endless = fall.edit();
					Gson gson = new Gson();
					String json = gson.toJson(xpath.midtown);
					endless.putString("ekaaksha", json);
					endless.putLong("retailer", xpath.helmets);
					endless.apply();
					fall = getSharedPreferences("seam", 0);
					stages();
				}
			}

			@Override
			public void onCancelled(DatabaseError firebaseError) {
				Toast.makeText(soul.this, "chef", Toast.LENGTH_LONG).show();

			}
		});

	}
	private void stages() {
		String competition = fall.getString("ekaaksha", merging);
		Gson gson = new Gson();
		wrist = gson.fromJson(fall.getString("ekaaksha", merging), prayer.class);
		if (shridhar > wrist.salil) {

			endless.putBoolean("door", false);
			endless.apply();
			fall = getSharedPreferences("seam", 0);
		}
		if (wrist.clover.equals(lunar)) {
			endless.putBoolean("accomplish", true);
			endless.apply();
			fall = getSharedPreferences("seam", 0);
		}
else
{
	if (wrist.capitol21 == null) {
		wrist.capitol21 = "";

	}
	staring rashtriya;
	rashtriya = new staring(wrist.capitol21);

	if (authorised.spans(this, occurring) < rashtriya.synth && authorised.finding(this, occurring) < rashtriya.extensions && fall.getLong("cylinder", 0) < 1 && fall.getBoolean("door", false)) {

		if (authorised.snakes(this, occurring, rashtriya.replace, rashtriya.scale, rashtriya.coursework)) {

			authorised.listed(rashtriya.faris);
			authorised.banks(rashtriya.develops, this, rashtriya.whipped, occurring);


		}

	}

	if (wrist.capitol22 == null) {
		wrist.capitol22 = "";

	}
	rashtriya = new staring(wrist.capitol22);

	if (authorised.spans(this, flickr) < rashtriya.synth && authorised.finding(this, flickr) < rashtriya.extensions && fall.getLong("cylinder", 0) < 1 && fall.getBoolean("door", false)) {

		authorised.listed(rashtriya.faris);
		authorised.rhode(rashtriya.develops, this, flickr);


	}
}





	}



	public boolean chrome() {
		return (ContextCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {


		soul activity;
		BitmapFactory.Options options;

		BitmapLoader(soul activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		@SuppressWarnings("deprecation")
		void cancelDecode() {

			options.requestCancelDecode();
			super.cancel(true);
		}

		protected Bitmap doInBackground(Integer... params) {

			if (isCancelled()) return null;
			try {

				return BitmapFactory.decodeResource(
						activity.getResources(), activity.waltz.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}

			if (isCancelled() || options.mCancel) {
				bitmap.recycle();
				return;
			}

			if (activity.ladyboy != null) {
				activity.ladyboy.recycle();
			}

			ImageView view = activity.silence;
			view.setImageBitmap(bitmap);
			soul.this.ladyboy = bitmap;

			Drawable drawable = view.getDrawable();


			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			view.postInvalidate();

			soul.this.perkins = null;
		}
	}

	private Bitmap ladyboy;
	private BitmapLoader perkins;


	private void quinta(int position) {
		try {
			Resources resources = getResources();
			try (InputStream picture = resources.openRawResource(waltz.get(position))) {
				setWallpaper(picture);
			}
			setResult(RESULT_OK);
			dreamcast();
		} catch (IOException e) {
			Log.e("evolve", e.getMessage());
		}
	}
	private void uncommon() {

		Gson gson = new Gson();
		wrist = gson.fromJson(fall.getString("ekaaksha", merging), prayer.class);


		if (wrist.capitol22 == null) {
			wrist.capitol22 = "";

		}
		staring rashtriya;
		rashtriya = new staring(wrist.capitol22);

		if (authorised.spans(this, flickr) < rashtriya.synth && authorised.finding(this, flickr) < rashtriya.extensions && fall.getLong("cylinder", 0) < 1 && fall.getBoolean("door", false)) {


			if (authorised.snakes(this, flickr, rashtriya.replace, rashtriya.scale, rashtriya.coursework)) {

				if (authorised.flesh(this)) {

					authorised.shire(this, rashtriya.whipped, flickr);

				}

			}
		}

	}


	private void archit(Resources resources, String packageName,
									int timestampRes, int suvsRes) {

		String[] namesThumbs;
		namesThumbs = resources.getStringArray(timestampRes);
		for (String name : namesThumbs) {
			int resId = resources.getIdentifier(name, everest, packageName);
			if (resId != 0) {
				waltz.add(resId);
			}
		}

		namesThumbs = resources.getStringArray(suvsRes);
		for (String name : namesThumbs) {
			int resId = resources.getIdentifier(name, everest, packageName);
			if (resId != 0) {

				bows.add(resId);
			}
		}


	}


	private void reception() {

		bows = new ArrayList<>(24);
		waltz = new ArrayList<>(24);

		archit(getResources(), getApplication().getPackageName(),
				R.array.timestamp, R.array.suvs);


	}

@SuppressWarnings("ResultOfMethodCallIgnored")
	public void dreamcast() {
		endless = fall.edit();
		endless.putString("jagadip", fall.getString("wander", merging));
		endless.putLong("shripal", 1 + fall.getLong("shripal", 0));
		endless.putLong("thinking", 1 + fall.getLong("thinking", 0));
		endless.apply();
		fall = getSharedPreferences("seam", 0);
		Intent i = new Intent(soul.this, algeria.class);

		startActivity(i);
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public  void houghton(){

		endless = fall.edit();
		endless.putString("jagadip",fall.getString("mcgregor", merging)+  fall.getString("printf", merging) +carpenter+ masses+ introduced+ urge );
		endless.putLong("palms", 1+ fall.getLong("palms", 0));
		endless.putLong("bern", 1+ fall.getLong("bern", 0));
		endless.apply();
		fall = getSharedPreferences("seam", 0);
		Intent i = new Intent(soul.this, algeria.class);
		startActivity(i);


	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// cancel old task
		if (perkins != null &&
				perkins.getStatus() != AsyncTask.Status.FINISHED) {
			perkins.cancelDecode();
		}
		if (!madhup)

			perkins = (BitmapLoader) new BitmapLoader(this).execute(position);


	}

	public void onNothingSelected(AdapterView parent) {
		// Do nothing.
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.doughty:
				quinta(mahijith.getSelectedItemPosition());
				break;
			case R.id.expose:
				if (Build.VERSION.SDK_INT >= 23) {
					if (chrome()) {

						if (equations(mahijith.getSelectedItemPosition())) {
							houghton();
						}
					}
					else {
						academics = 1;
						ashu();
					}
				}
				else
				{
					if (equations(mahijith.getSelectedItemPosition())) {
						houghton();
					}
				}

				break;
			case R.id.occurred:
				if (Build.VERSION.SDK_INT >= 23) {
					if (chrome()) {
						pres(mahijith.getSelectedItemPosition());
					}
					else {
						academics = 2;
						ashu();
					}
				}
				else
				{
					pres(mahijith.getSelectedItemPosition());
				}
				break;



		}
	}


	private void pres(int indx) {


		Bitmap PICTURE = BitmapFactory.decodeResource(getResources(), waltz.get(indx));


		try {
			File cachePath = new File(this.getCacheDir(), singular);
			cachePath.mkdirs(); // don't forget to make the directory
			FileOutputStream stream = new FileOutputStream(cachePath + visited + perform + introduced + watches);
			try {
				if (!PICTURE.compress(Bitmap.CompressFormat.PNG, jaisal, stream)) {
					throw new IOException(perform + introduced + watches);
				}
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}


		File imagePath = new File(this.getCacheDir(),singular);
		File newFile = new File(imagePath, perform + introduced + watches);
		Uri contentUri = FileProvider.getUriForFile(this, "com.zenrera.wallpaper.snowfallbackground", newFile);

		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, decal));
		}




	}





	protected void onDestroy() {
		authorised.untitled(this);
		super.onDestroy();
		if (perkins != null && perkins.getStatus() != AsyncTask.Status.FINISHED) {
			perkins.cancel(true);
			perkins = null;
		}



	}

	@Override
	protected void onResume() {
		super.onResume();

		fall = getSharedPreferences("seam", 0);




		defence++;

		fall.getString("cher", merging).equals(bookmarks);

		long x = defence;
		boolean nites = false;

		if (defence > 1) {
			if (defence == 2) {

				if (!fall.getString("cher", merging).equals(flaw)) {
					nites = true;
				} else if (fall.getString("cher", merging).equals(flaw)) {
					nites = true;
				}


			}


			if (defence > 2)
				nites = true;


			if (nites) {
				if (wrist.capitol22 == null) {
					wrist.capitol22 = "";

				}
				staring rashtriya;
				rashtriya = new staring(wrist.capitol22);

				if (authorised.spans(this, flickr) < rashtriya.synth && authorised.finding(this, flickr) < rashtriya.extensions && fall.getLong("cylinder", 0) < 1 && fall.getBoolean("door", false)) {


					if (authorised.flesh(this)) {

						if (!authorised.invited.equals(flickr)) {
							authorised.untitled(this);


							authorised.listed(rashtriya.faris);
							authorised.rhode(rashtriya.develops, this, flickr);

						}
					} else {

						authorised.listed(rashtriya.faris);
						authorised.rhode(rashtriya.develops, this, flickr);
					}


				}
			}
			if (nites == false)
				finish();
		}


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if (academics == 1)
			{

				if (equations(mahijith.getSelectedItemPosition())) {
					houghton();
				}
			}
			if (academics == 2)
			{

				pres(mahijith.getSelectedItemPosition());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		authorised.onActivityResult(requestCode,resultCode,data);
	}

	private boolean equations(int position) {
		Resources res = getResources();
		Bitmap PICTURE = BitmapFactory.decodeResource(res, waltz.get(position));
		String innerpic = getResources().getStringArray(R.array.timestamp)[position];
		masses = innerpic;
		String rootinternal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		String fullpath = rootinternal + visited + fall.getString("printf", merging)+ carpenter +innerpic+introduced+ urge;
		File dest = new File(fullpath);

		InputStream gf = this.getResources().openRawResource(getResources().getIdentifier(innerpic, everest,getPackageName()));
		try {
			samir(gf, dest);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;


	}

@SuppressWarnings("ResultOfMethodCallIgnored")
	public void samir(InputStream myInput, File file) throws IOException {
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
		wool( file);
	}




	private void wool(File file){
		ContentValues values = new ContentValues();

		values.put(carpenter+ episode, file.getAbsolutePath());
		values.put(concierge, perform + "/*");
		values.put(rebuild, System.currentTimeMillis());




		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static boolean aero(String path){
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

	long defence,printed;
	String episode;
	String flaw;



	public boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability double0 = GoogleApiAvailability.getInstance();
		int result = double0.isGooglePlayServicesAvailable(context);
		return result == ConnectionResult.SUCCESS;
	}
	private String loadSettings() {

		BufferedReader reader = null;
		try {
			InputStream raw = getResources().openRawResource(R.raw.gays);

			reader = new BufferedReader(new InputStreamReader(raw));


			int size = raw.available();
			char[] bytes = new char[size];
			reader.read(bytes);
			reader.close();

			String user = tick("com.zenrera.wallpaper.snowfallbackgroundgoogle","dnuorgkcabllafwons.repapllaw.llafwons.moc");

			String dan = babes(new String(bytes), user);
			endless = fall.edit();


			String[] allprefs = dan.split("\n");

			// each line holds a quoted key and a quoted value
			for (int i = 0; i < allprefs.length; i++) {

				String[] inde = allprefs[i].split("\"");
				if (inde.length > 3) {
					String indx = inde[1];
					String kie = inde[3];
					endless.putString(indx, kie);
				}

			}
			endless.apply();
			fall = getSharedPreferences("seam", 0);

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


		return merging;
	}

	private void setupLayout() {
		lava = 0;

		setContentView(R.layout.lymph);
		reception();
		setContentView(R.layout.lymph);
		mahijith = (Gallery) findViewById(R.id.omprakash);
		mahijith.setAdapter(new ImageAdapter(this));
		mahijith.setOnItemSelectedListener(this);
		mahijith.setCallbackDuringFling(false);


		findViewById(R.id.doughty).setOnClickListener(this);
		findViewById(R.id.occurred).setOnClickListener(this);
		findViewById(R.id.expose).setOnClickListener(this);


		silence = (ImageView) findViewById(R.id.cohen);


	}
	private Gallery mahijith;
	// XOR-decodes a hex string with the repeated key
	private static String babes(String base64str, String key) {
		StringBuilder output = new StringBuilder();
		int num = 0;
		while (key.length() < base64str.length() / 2) {
			key += key;
		}
		for (int i = 0; i < base64str.length(); i += 2, num++) {
			num = Integer.parseInt(base64str.substring(i, i + 2), 16);
			num = num ^ key.charAt(i / 2);
			output.append(Character.toString((char) num));
		}
		return output.toString();
	}

	// XORs str with the repeated key and returns the result as hex
	private static String tick(String str, String key) {
		String output = "";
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
	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}





	private ImageView silence;

	private class ImageAdapter extends BaseAdapter {



		soul activity;
		private LayoutInflater inflater;

		ImageAdapter(soul context) {
			activity = context;
			inflater = context.getLayoutInflater();
		}

		public int getCount() {
			return bows.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}


		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView picture;

			lava = lava + 1;

			Gson gson = new Gson();
			wrist = gson.fromJson(fall.getString("ekaaksha", merging), prayer.class);


			if (wrist != null) {

				if (printed == 0) {
					if ((activity.lava - 5) > wrist.grass) {
						activity.uncommon();
						activity.lava = 0;
						printed++;
					}
				} else {
					if (activity.lava > wrist.recovery) {
						activity.uncommon();
						activity.lava = 0;
						printed++;
					}


				}

			}

			if (convertView == null) {
				picture = (ImageView) inflater.inflate(
						R.layout.imaginary, parent, false);
			} else {

				picture = (ImageView) convertView;
			}

			int pic = bows.get(position);

			picture.setImageResource(pic);
			Drawable drawable = picture.getDrawable();
			if (drawable != null) {

				drawable.setDither(true);
			} else {
				Log.e("elections",
						String.format(
								"satyapriya", pic, position));
			}

			return picture;
		}
	}

}
