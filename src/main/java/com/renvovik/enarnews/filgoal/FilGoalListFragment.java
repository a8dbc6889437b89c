/*
 * Shows a list of news items, each with a thumbnail, title and date, and opens a detail activity
 * for the tapped row. An inner adapter draws the rows from the static feed field, so the list
 * shows whatever feed holds when the list asks for views. onCreateView starts with the progress
 * view shown and the list hidden. The title text size follows a font-size setting read from
 * Arabic_Fragment when the view is created and again on every resume. A background task and a
 * helper method can fetch a single bitmap over Apache HttpClient.
 */
package com.renvovik.enarnews.filgoal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FilGoalListFragment extends SherlockFragment {
	public static ListView lv;
	ImageView iv, abiv;

	Bitmap image;
	Application app;
	/**
	 * Position of the row most recently drawn by getView; ImageViewTask reads it to pick which
	 * item's image to fetch.
	 */
	int pos;
	String feedLink;
	/**
	 * Title view of the row most recently drawn; onResume resizes it directly.
	 */
	TextView tvTitle;
	private LayoutInflater layoutInflater;
	public FilGoalImageLoader bbcArabicImageLoader;
	public static CustomListAdapter adapter;
	public static RSSFeed feed;
	RelativeLayout ll;
	/**
	 * Title size in sp; it stays zero until a setting matches.
	 */
	private float fontSizeNumber;
	public static LinearLayout progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.elwatan_feed_list, container, false);
		lv = (ListView) rootView.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) rootView.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) rootView.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView txtNSS = (TextView) rootView.findViewById(R.id.textView);
		txtNSS.setTypeface(MainActivity.tfArabic);

		// Load custom font size
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			// extrasmall must be tested before small, because contains("small") also matches it;
			// the setting "extrasmall" takes this branch and gives 11. A setting that matches no
			// branch keeps the previous value, which is zero on a fresh fragment.
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}

		// The adapter constructor also sets this fragment's layoutInflater and image loader, and
		// getView relies on both.
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2, long arg3) {

				int pos = arg2;

				// Pass the whole feed and the clicked position to the detail screen
				Bundle bundle = new Bundle();
				// The whole feed goes with the intent, and pos tells the detail screen which entry
				// to show. Row positions match feed indices because getView draws row n from feed
				// item n.
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(), FilGoalDetailActivity.class);

					intent.putExtras(bundle);
					intent.putExtra("pos", pos); 

					startActivity(intent);
				} catch (Exception e) {
					Log.e("FilGoalListFragment", "Could not open detail screen", e);
				}
				
			}
		});

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
		// custom menu
		MenuInflater mi = this.getSherlockActivity().getSupportMenuInflater();
		mi.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, mi);
	}

	@Override
	public void onResume() {

		// Load custom font size
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}

		// tvTitle is null until some row has been drawn, and the catch absorbs that case.
		// invalidateViews makes each visible row run getView again, which applies the new size to
		// every row.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception ex) {
		}

		super.onResume();
	}

	/**
	 * Draws one row per feed item with the shared image loader. It also records the last drawn
	 * position and title view in the fragment's fields.
	 */
	public class CustomListAdapter extends BaseAdapter {
		public CustomListAdapter(Activity act) {
			layoutInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			bbcArabicImageLoader = new FilGoalImageLoader(act.getApplicationContext());
		}

		@Override
		public int getCount() {
			// Set length to RSS feed length
			int len = 0;
			try {
				// feed is null until a feed is assigned; the caught exception then gives a count
				// of zero and the list stays empty.
				len = feed.getItemCount();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return len;
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position itself as the item; rows read their data from feed directly.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View view = arg1;
			pos = arg0;

			// A recycled row view is reused, and a new one is inflated only when none is passed
			// in.
			if (view == null)
				view = layoutInflater.inflate(R.layout.elwatan_list_item, null);

			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			// Load custom font size
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			// The URL may be empty when the item had neither a description image nor an enclosure.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}
	}

	@Override
	public void onDestroy() {
		// Clears the loader's cache when the fragment is destroyed; System.gc only asks the
		// runtime to collect.
		bbcArabicImageLoader.clearCache();
		System.gc();
		super.onDestroy();
	}

	/**
	 * Fetches the image of item pos on a background thread, then shows it in iv on the main
	 * thread. It falls back to a bundled drawable when nothing was decoded.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}
		}
	}

	// downloader method
	private Bitmap downloadBitmap(String url) {
		// initialize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();

		// forming a HttpGet request
		final HttpGet getRequest = new HttpGet(url);
		try {

			HttpResponse response = client.execute(getRequest);

			// check 200 OK for success
			final int statusCode = response.getStatusLine().getStatusCode();

			// Any status other than 200 gives null without reading the body.
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + url);
				return null;

			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					// getting contents from the stream
					inputStream = entity.getContent();

					// decoding stream data back into image Bitmap that android understands
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// consumeContent releases the connection whether decoding succeeded or threw.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting the request frees the connection. The method then returns the image field,
			// which still holds any bitmap stored by an earlier call.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" + " retrieving bitmap from " + url + e.toString());
		}

		// Also reached when the entity is null, and then returns the image field unchanged.
		return image;
	}

}
