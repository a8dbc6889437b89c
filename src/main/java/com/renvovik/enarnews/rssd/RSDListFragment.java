/*
 * Shows the items of the static RSSFeed as rows with a thumbnail, title and date, and opens
 * RSSDetailActivity for a tapped row. The view starts with the progress panel shown and the list
 * hidden. This class never assigns feed and never reverses that visibility; feed, lv, progress and
 * adapter are public static fields. Title size follows a text setting read in onCreateView and
 * onResume. The adapter rewrites the fragment fields pos, iv and tvTitle for each row it binds.
 */
package com.renvovik.enarnews.rssd;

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

public class RSDListFragment extends SherlockFragment {
	public static ListView lv;
	private LayoutInflater layoutInflater;
	public static LinearLayout progress;
	ImageView iv;
	int pos;
	private float fontSizeNumber;
	TextView tvTitle;
	RelativeLayout ll;
	Bitmap image;
	Application app;
	public static CustomListAdapter adapter;
	public RSDImageLoader rSDImageLoader;
	public static RSSFeed feed;
	String feedLink;
	ImageView abiv;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		RSDListFragment.progress = (LinearLayout) view
				.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// This local TextView hides the static progress field, which was already set to the panel
		// above.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);

		// "extrasmall" is tested before "small" because it also contains "small". For "extrasmall"
		// the size is 11, and for "small" it is 13. A value matching none of the cases keeps the
		// previous size, which is 0 on a first create.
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

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				int pos = arg2;
				Log.d("YOUM7", "in click");
				Bundle bundle = new Bundle();
				// The whole feed goes into the intent as a Serializable under "feed", with the
				// tapped position under "pos".
				bundle.putSerializable("feed", feed);

				try {
					Log.d("YOUM7", "in try");

					Intent intent = new Intent(getActivity(),
							RSDDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7", "in catch");
				}
			}
		});

		return view;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Menu inflation uses the Sherlock support inflater, and that inflater is also passed on
		// to super.
		MenuInflater supportMenuInflater = getSherlockActivity()
				.getSupportMenuInflater();
		supportMenuInflater.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, supportMenuInflater);
	}

	public void onResume() {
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
		// tvTitle is the title view of the last row bound, and it is null before any row exists;
		// the empty catch absorbs that case. invalidateViews redraws the rows, so getView applies
		// the new size to each one.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}

		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * The constructor also sets the fragment's layoutInflater and rSDImageLoader, which
		 * getView and onDestroy depend on.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rSDImageLoader = new RSDImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {

			int count = 0;
			try {
				// While feed is null this throws, so the list shows zero rows.
				count = feed.getItemCount();

			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the RSSItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View vi, ViewGroup parent) {
			View view = vi;
			
			// pos, iv and tvTitle belong to the fragment, so they hold this row's values until the
			// next row is bound.
			pos = position;
			if (view == null) {
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			}

			iv = (ImageView) view.findViewById(R.id.thumb);

			tvTitle = (TextView) view.findViewById(R.id.title);

			final TextView tvDate = (TextView) view.findViewById(R.id.date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			
			// Hands the item's image URL and this row's ImageView to the loader.
			rSDImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			
			
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}

	}

	/**
	 * Downloads the image of the item at pos in the background, then shows it in iv or falls back
	 * to a bundled drawable. It reads pos and iv as the last getView call left them.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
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

	/**
	 * Runs a blocking HTTP GET and decodes the body into a Bitmap, which is also stored in the
	 * image field. A non-200 status returns null. An exception aborts the request and returns
	 * whatever image already holds.
	 */
	private Bitmap downloadBitmap(String url) {
		// initialize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();

		// forming a HttpGet request
		final HttpGet getRequest = new HttpGet(url);
		try {

			HttpResponse response = client.execute(getRequest);

			// check 200 OK for success
			final int statusCode = response.getStatusLine().getStatusCode();

			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;

			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					// getting contents from the stream
					inputStream = entity.getContent();

					// decoding stream data back into image Bitmap that android
					// understands
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// The entity is released after the stream closes, even when decoding throws.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}

	public void onDestroy() {

		System.gc();
		try {
			// This call sits in a try, so a loader that was never created, because no adapter was
			// built, cannot stop super.onDestroy from running.
			rSDImageLoader.clearCache();
		} catch (Exception e) {

		}
		super.onDestroy();
	}
}
