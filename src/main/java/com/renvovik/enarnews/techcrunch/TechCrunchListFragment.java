/*
 * Lists feed items with thumbnail, title and date and opens a detail screen for a tapped row.
 * onCreateView inflates the English layout, keeps the list hidden behind the progress panel,
 * derives the title size from the English font setting and attaches the adapter, whose constructor
 * also creates the inflater and image loader kept in this fragment's fields. Rows are bound from
 * the static feed on every redraw; onResume re-reads the font setting and forces that redraw.
 * ImageViewTask runs downloadBitmap in the background for the item at the shared pos field,
 * passing the result through the image field; onDestroy clears the loader's cache.
 */
package com.renvovik.enarnews.techcrunch;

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

public class TechCrunchListFragment extends SherlockFragment {

	/**
	 * Title of the row most recently bound; null until getView has run.
	 */
	TextView tvTitle;
	ImageView abiv;
	ImageView iv;
	public static RSSFeed feed;
	public static ListView lv;
	public static CustomListAdapter adapter;
	String feedLink;
	public static LinearLayout progress;
	RelativeLayout ll;
	/**
	 * Written by downloadBitmap on a worker thread and read in onPostExecute on the main thread;
	 * it keeps its last value between downloads.
	 */
	Bitmap image;
	Application app;
	private float fontSizeNumber;
	private LayoutInflater layoutInflater;
	public TechCrunchImageLoader bbcArabicImageLoader;
	/**
	 * Position last bound in getView, which ImageViewTask uses to choose the item whose image it
	 * downloads.
	 */
	int pos;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.setHasOptionsMenu(true);
		final View view = layoutInflater.inflate(R.layout.en_cnn_feed_list,
				container, false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView progress_tv = (TextView) view.findViewById(R.id.textView);
		progress_tv.setTypeface(MainActivity.tfEnglish);

		// Tested in this order because contains() matches substrings: "extrasmall" would otherwise
		// hit the "small" branch and get 13 instead of 11; if nothing matches, the previous size
		// stays (0 at first).
		if (English_Fragment.enfontSize.contains("extrasmall")) {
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
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				int pos = position;

				Bundle bundle = new Bundle();
				// The entire feed goes along as a Serializable together with the position, so the
				// detail screen reads the same list by index.
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(),
							TechCrunchDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					// A failed launch, for example an unresolvable activity, is logged and the
					// list stays usable.
					Log.e("TechCrunchListFragment", "Could not open detail screen", e);
				}
			}
		});

		return view;
	}

	public void onCreateOptionsMenu(Menu menu,
			MenuInflater menuInflater) {
		// Uses ActionBarSherlock's support inflater for the English menu instead of the inflater
		// passed in.
		MenuInflater inflater = getSherlockActivity().getSupportMenuInflater();
		inflater.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inflater);
	};

	@Override
	public void onResume() {

		if (English_Fragment.enfontSize.contains("extrasmall")) {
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

		// tvTitle can be null before any row exists, and that exception is swallowed;
		// invalidateViews makes each visible row rebind through getView, which applies the new
		// size.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}
		super.onResume();
	}

	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Runs off the main thread; any failure, including a null feed, leaves image
				// unchanged.
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Falls back to a bundled drawable when no bitmap is available.
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}

		}
	}

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Fills the fragment's layoutInflater and loader fields rather than its own, so getView
		 * and onDestroy depend on this constructor having run.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			bbcArabicImageLoader = new TechCrunchImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int count = 0;
			// get total items of RSSFeed
			try {
				// A null feed throws inside the try and is reported, leaving 0 rows.
				count = feed.getItemCount();
			} catch (Exception c) {

				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;

			// Writes the fragment-wide pos, so after a redraw it holds the last position bound,
			// not a tapped one.
			pos = position;

			if (convertView == null)
				vi = layoutInflater.inflate(R.layout.en_cnn_list_item, null);

			// Local view for this row; it shadows the iv field that onPostExecute writes to.
			ImageView iv = (ImageView) vi.findViewById(R.id.elwatan_thumb); // Image
			tvTitle = (TextView) vi.findViewById(R.id.elwatan_title); // Title
			TextView date = (TextView) vi.findViewById(R.id.elwatan_date); // Date

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			date.setTypeface(MainActivity.tfEnglish);

			// Rows are recycled, so the loader receives the same ImageView again for each new
			// position it shows.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

			tvTitle.setText(feed.getItem(pos).get_title());
			date.setText(feed.getItem(pos).get_date());
			return vi;
		}
	}

	private Bitmap downloadBitmap(String url) {
		// initilize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();

		// forming a HttpGet request
		final HttpGet getRequest = new HttpGet(url);
		try {

			HttpResponse response = client.execute(getRequest);

			// check 200 OK for success
			final int statusCode = response.getStatusLine().getStatusCode();

			// Any status other than 200 gives null without reading the body.
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;

			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				// The decoded stream is stored in the image field; BitmapFactory.decodeStream
				// yields null when the bytes are not a decodable image.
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
					// Releases the entity after the stream is closed, also when decoding throws.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting frees the connection after an I/O or client error; the method then falls
			// through and returns the field.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		// Returns the field rather than a local, so when no entity was read or an exception came
		// before decoding, the caller gets whatever an earlier call left there.
		return image;
	}

	@Override
	public void onDestroy() {
		// Has the image loader clear its cache before the fragment goes, then requests a garbage
		// collection.
		bbcArabicImageLoader.clearCache();
		System.gc();
		super.onDestroy();
	}
}
