/*
 * Shows feed items as list rows, each with a fixed logo, a title and a date, and opens
 * ElHadafDetailActivity for a tapped row. The feed lives in a static field filled by other code.
 * The adapter reads that field on every getCount and getView call and reports zero rows while it
 * is null. The list starts hidden behind a progress layout. lv, progress and adapter are public
 * static, so code outside the fragment can reach them. The text size is taken from
 * Arabic_Fragment.fontSize when the view is created and again on every resume. ImageViewTask and
 * downloadBitmap fetch an item image into the shared image field.
 */
package com.renvovik.enarnews.elhadaf;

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

public class ElHadafListFragment extends SherlockFragment {

	/**
	 * getView overwrites this with the row being bound, and ImageViewTask reads it, so it holds
	 * the most recently bound row.
	 */
	int pos;
	String feedLink;
	public static CustomListAdapter adapter;
	/**
	 * This points at the title view of the last row bound in getView. onResume resizes only that
	 * view directly and relies on invalidateViews for the rest.
	 */
	TextView  tvTitle;
	public static ListView lv;

	ImageView iv, abiv;
	public static LinearLayout progress;

	Bitmap image;
	/**
	 * Static, so every instance of this fragment shares one feed.
	 */
	public static RSSFeed feed;
	private LayoutInflater layoutInflater;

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
		// The list stays invisible until other code changes the visibility of lv and progress.
		lv.setVisibility(View.INVISIBLE);

		// This local TextView shadows the progress field; it is the label inside the layout, not
		// the progress container.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);


		//Font Size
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

				Bundle bundle = new Bundle();
				// The detail activity receives the entire serialized feed plus the tapped index,
				// not a single item.
				bundle.putSerializable("feed", feed);
				try {

					Intent intent;
					intent = new Intent(getActivity(),
							ElHadafDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("ElHadafListFragment", "Could not open item " + pos, e);
				}
			}
		});

		return view;
	}

	@Override
	public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
		// Inflates through the Sherlock activity's support inflater rather than the inflater
		// passed in.
		MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();

		menuInflater.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public void onResume() {

		//Font Size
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

		// tvTitle is null until the first row is bound, and the catch absorbs that case.
		// invalidateViews rebinds every visible row, so getView applies the new size to each row.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}


		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Sets the fragment's layoutInflater field, which getView uses to inflate rows.
		 */
		public CustomListAdapter( Activity activity) {
		

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			int count = 0;
			try {
				// A null feed throws here and the catch turns it into zero rows.
				count = feed.getItemCount();
			} catch (Exception c) {
				count = 0;
				c.printStackTrace();
			}

			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the RSSItem at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View listItem = convertView;
			pos = position;

			// Recycled rows are reused, so every view must be reset below, since a reused row
			// still shows the previous item's text.
			if (listItem == null) {

				listItem = layoutInflater.inflate(R.layout.cnn_list_item, null);

			}

			ImageView iv = (ImageView) listItem
					.findViewById(R.id.elwatan_thumb);

			tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);

		


			 TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);
			 
			 tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			 tvTitle.setTypeface(MainActivity.tfArabic);
			 tvDate.setTypeface(MainActivity.tfArabic);

			// Every row shows the same bundled drawable; no per-item image is loaded here.
			iv.setImageResource(R.drawable.alhadaf);


			// pos was just set to position, so this reads the item for the row being bound.
			tvTitle.setText(feed.getItem(pos).get_title());

			tvDate.setText(feed.getItem(pos).get_date());

			return listItem;
		}

	}

	/**
	 * Downloads the image URL of the item at pos off the UI thread. It then shows the image in the
	 * iv field, or a bundled fallback drawable when the image field is null.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// Any failure is printed and leaves the image field as it was.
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
			else {
				iv.setImageResource(R.drawable.masrawy);
			}

		}

	}

	/**
	 * Fetches a URL with the Apache HTTP client. A non-200 status returns null. Otherwise the body
	 * is decoded into the image field, which is then returned. On any exception the request is
	 * aborted, and whatever the image field already holds is returned.
	 */
	private Bitmap downloadBitmap(String url) {
		// initilize the default HTTP client object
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
					// Consuming the entity releases the underlying connection, including after a
					// decode failure.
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

	@Override
	public void onDestroy() {
		try {
			// A null image throws here and is absorbed. recycle frees the native bitmap memory
			// before the fragment goes away.
			image.recycle();
		} catch (Exception e) {

		}
		System.gc();
		super.onDestroy();
	}

}
