/*
 * Shows a list of feed items, each with a title, date and bundled thumbnail, and opens a detail
 * screen for the item tapped. The feed, adapter, list and progress views are static fields shared
 * by every instance. Title text size comes from a named size read from Arabic_Fragment.fontSize.
 * That name is mapped to sp when the view is created and again on each resume, when all visible
 * rows are redrawn. A background task and an HTTP helper can fetch an item image into the shared
 * image field, with a bundled drawable as fallback.
 */
package com.renvovik.enarnews.gololy;

import android.app.Activity;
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

public class GololyListFragment extends SherlockFragment {
	private LayoutInflater layoutInflater;
	public static LinearLayout progress;
	/**
	 * Read by the adapter and the click handler; while it is null, getCount reports no rows.
	 */
	public static RSSFeed feed;
	public static CustomListAdapter adapter;
	public static ListView lv;
	/**
	 * Set by getView to the position of the last bound row and read by ImageViewTask to choose
	 * which item's image to fetch.
	 */
	int pos;
	/**
	 * Read by ImageViewTask; getView binds its own local ImageView of the same name instead.
	 */
	ImageView iv;
	/**
	 * Holds the title view of the most recently bound row, which onResume resizes.
	 */
	TextView tvTitle;
	Bitmap image;
	ImageView abiv;
	String feedLink;
	float fontSizeNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		// This local shadows the static progress field and holds only the loading label, which
		// gets the Arabic typeface.
		final TextView progress = (TextView) view
				.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);
		// "extrasmall" must be tested before "small" because contains matches substrings:
		// "extrasmall" gives 11 and "small" gives 13. A value that matches none leaves
		// fontSizeNumber unchanged, which is 0 if nothing has matched before.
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
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// The Bundle carries the whole feed, and "pos" carries the tapped index. The try
				// logs the error instead of crashing if the activity cannot be started.
				int pos = position;
				Bundle bundle = new Bundle();
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(),
							GololyDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("GololyListFragment", "Could not open detail screen", e);
				}

			}
		});

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater1);

	}

	/**
	 * Reapplies the size mapping so that a changed size takes effect on return. invalidateViews
	 * then rebinds every visible row through getView with the new fontSizeNumber.
	 */
	@Override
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
		// tvTitle stays null until a row has been bound, and the catch absorbs that case.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();

		} catch (Exception e) {
		}
		super.onResume();
	}

	/**
	 * Downloads the image of the item at pos off the main thread. It then shows the image in iv,
	 * or the bundled drawable if the download produced nothing.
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
			if (image != null)
				iv.setImageBitmap(image);
			else
				iv.setImageResource(R.drawable.masrawy);
		}

	}

	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		/**
		 * Any failure reading the feed, including a null feed, yields 0, so the list shows nothing
		 * instead of crashing.
		 */
		public int getCount() {

			int itemCount = 0;
			try {
				itemCount = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}

			return itemCount;

		}

		/**
		 * Returns the position itself, not the feed item; items are looked up in feed by index.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;

		}

		/**
		 * Rows are recycled through convertView, and every view in the row is set on each bind, so
		 * a reused row shows nothing of its previous item.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View listItem = convertView;
			pos = position;
			if (listItem == null)
				listItem = layoutInflater.inflate(R.layout.cnn_list_item, null);
			ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			// Every row shows this bundled thumbnail; no per-item image is loaded here.
			iv.setImageResource(R.drawable.gololy);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return listItem;
		}

	}

	/**
	 * Returns null on a non-200 status or on any exception. Otherwise it returns the image field,
	 * which holds the decoded bitmap, or its earlier value if the response had no entity. The
	 * connection manager is shut down on every path.
	 */
	private Bitmap downloadBitmap(String url) {
		// initialize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();

		// forming a HttpGet request
		final HttpGet getRequest = new HttpGet(url);
		try {

			HttpResponse response = client.execute(getRequest);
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
					// Decoding happens before the finally block closes the stream and consumes the
					// entity, which frees the connection.
					inputStream = entity.getContent();
					image = BitmapFactory.decodeStream(inputStream);
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		}
		catch (Exception e) {
			// Could provide a more explicit error message for IOException or
			// IllegalStateException
			getRequest.abort();
			// Clearing image makes the method return null after the request has been aborted.
			image = null;
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());

		} finally {
			client.getConnectionManager().shutdown();
		}
		return image;

	}

	@Override
	public void onDestroy() {
		try {
			// image may be null if nothing was downloaded, and the catch absorbs that. recycle
			// frees the bitmap's pixel memory before the fragment goes away.
			image.recycle();

		} catch (Exception e) {
		}
		// Only requests a collection; the VM may ignore the request.
		System.gc();
		super.onDestroy();

	}
}
