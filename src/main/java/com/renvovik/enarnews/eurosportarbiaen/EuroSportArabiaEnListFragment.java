/*
 * Lists the items of a static RSSFeed in a ListView and, when a row is tapped, opens
 * EuroSportArabiaEnDetailActivity with the whole feed and the tapped position. Text size follows
 * English_Fragment.enfontSize and is applied at creation and on each resume. The inner adapter
 * writes into fragment fields: its constructor sets layoutInflater and engadgetImageLoader, and
 * each getView stores the row position in pos and the thumbnail view in iv. ImageViewTask reads
 * those same pos and iv fields. It calls downloadBitmap off the UI thread, then shows the result,
 * or a bundled fallback drawable, on the UI thread.
 */
package com.renvovik.enarnews.eurosportarbiaen;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.English_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class EuroSportArabiaEnListFragment extends SherlockFragment {

	public static RSSFeed feed;
	public static ListView lv;
	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	String feedLink;
	ImageView abiv;
	RelativeLayout ll;
	TextView tvTitle;
	private float fontSizeNumber;
	private LayoutInflater layoutInflater;
	/**
	 * pos and iv hold the most recently bound row, and ImageViewTask reads them when it runs, not
	 * when it is created.
	 */
	int pos;
	ImageView iv;
	/**
	 * downloadBitmap writes this field and ImageViewTask reads it, and it keeps its last bitmap
	 * between downloads.
	 */
	Bitmap image;
	public EuroSportArabiaEnImageLoader engadgetImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);

		View view = inflater.inflate(R.layout.en_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);

		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);

		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// This local shadows the progress field; it is the loading label, and it gets the English
		// typeface.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		// font
		progress.setTypeface(MainActivity.tfEnglish);

		// font size

		if (English_Fragment.enfontSize.contains("extrasmall")) {
			// "extrasmall" is tested before "small" because contains("small") also matches it. A
			// value matching no keyword leaves fontSizeNumber unchanged, which is 0 on first
			// creation.
			fontSizeNumber = 11;

		} else if (English_Fragment.enfontSize.contains("small")) {
			fontSizeNumber = 13;

		} else if (English_Fragment.enfontSize.contains("normal")) {
			fontSizeNumber = 16;

		} else if (English_Fragment.enfontSize.contains("medium")) {
			fontSizeNumber = 19;

		} else if (English_Fragment.enfontSize.contains("large")) {
			fontSizeNumber = 22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

				int pos = position;
				Log.d("YOUM7", "in click");
				// Assign data to RSSFeed Object
				Bundle bundle = new Bundle();
				// RSSFeed travels as a Serializable extra, alongside the tapped index under "pos".
				bundle.putSerializable("feed", feed);

				try {
					Log.d("YOUM7", "in try");
					Intent intent = new Intent(getActivity(),
							EuroSportArabiaEnDetailActivity.class);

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

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Sets the outer fragment's inflater and image loader, not fields of its own, so both are
		 * replaced whenever a new adapter is built.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Create ImageLoader
			engadgetImageLoader = new EuroSportArabiaEnImageLoader(
					activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int count = 0;

			try {
				// A null feed throws here, and the list is reported as empty.
				count = feed.getItemCount();

			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int pos) {
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Layout Inflater
			View itemView = convertView;
			// Stores the position in the shared field that ImageViewTask also reads.
			pos = position;
			if (itemView == null) {
				// A row is inflated only when the ListView supplies no recycled one.
				itemView = layoutInflater.inflate(R.layout.en_list_item, null);
			}

			iv = (ImageView) itemView.findViewById(R.id.thumb);
			tvTitle = (TextView) itemView.findViewById(R.id.title);
			TextView tvDate = (TextView) itemView.findViewById(R.id.date);
			// The size is reapplied on every bind, so invalidateViews in onResume is enough to
			// resize all visible rows.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			engadgetImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			 
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return itemView;
		}

	}

	// option menu of the app
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Inflates with the Sherlock support inflater and passes that same inflater to super.
		MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();
		inflater2.inflate(R.menu.main_menu_en, menu);

		super.onCreateOptionsMenu(menu, inflater2);

	}

	@Override
	public void onResume() {

		if (English_Fragment.enfontSize.contains("extrasmall")) {
			// Recomputed on every resume, with the same ordering rule as onCreateView.
			fontSizeNumber = 11;

		} else if (English_Fragment.enfontSize.contains("small")) {
			fontSizeNumber = 13;

		} else if (English_Fragment.enfontSize.contains("normal")) {
			fontSizeNumber = 16;

		} else if (English_Fragment.enfontSize.contains("medium")) {
			fontSizeNumber = 19;

		} else if (English_Fragment.enfontSize.contains("large")) {
			fontSizeNumber = 22;
		}

		// tvTitle is the last bound row's title, and before any row exists it is null and the
		// exception is swallowed. invalidateViews then rebinds the other visible rows.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception c) {

		}
		super.onResume();
	}

	/**
	 * Performs a blocking GET with a new DefaultHttpClient, so it belongs off the UI thread. Any
	 * status other than 200 returns null. Otherwise the body is decoded into the image field,
	 * which is also the return value. If an exception occurs or the response has no entity,
	 * whatever image already held is returned.
	 */
	private Bitmap downloadBitmap(String url) {
		final DefaultHttpClient client = new DefaultHttpClient();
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
					// The stream is closed and the entity consumed in finally, even if decoding
					// throws.
					inputStream = entity.getContent();
					image = BitmapFactory.decodeStream(inputStream);
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// The request is aborted before the error is logged.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		} 

		return image;
	}

	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Uses the item at the shared pos, which is the last position getView bound.
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread. A null image, which comes from a non-200 response, shows
			// R.drawable.masrawy instead.
			if (image != null)
				iv.setImageBitmap(image);
			else {
				iv.setImageResource(R.drawable.masrawy);
			}
		}

	}

	@Override
	public void onDestroy() {

		// This only requests a collection, and the runtime may not perform one.
		System.gc();

		super.onDestroy();
	}

}
