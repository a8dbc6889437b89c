/*
 * Lists the static feed in a ListView through CustomListAdapter, showing each row's title, date
 * and a placeholder thumbnail in the preferred font size. Tapping a row starts
 * NYTimesDetailActivity with the whole feed and the row position. onResume re-reads the size
 * preference and redraws the rows. ImageViewTask and downloadBitmap share the image field and the
 * pos value last set by getView to fetch one thumbnail into iv. The view starts with the progress
 * layout visible and the list hidden.
 */
package com.renvovik.enarnews.nytimes;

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
import android.widget.AdapterView.OnItemClickListener;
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

public class NYTimesListFragment extends SherlockFragment {

	/**
	 * getCount catches the failure while this is null and reports 0 rows.
	 */
	public static RSSFeed feed;
	private LayoutInflater layoutInflater;
	TextView tvTitle;
	public static CustomListAdapter adapter;
	public static ListView lv;
	ImageView iv, abiv;
	Bitmap image;
	RelativeLayout ll;
	public static LinearLayout progress;
	private float fontSizeNumber;
	String feedLink;
	/**
	 * Created in the adapter constructor and cleared in onDestroy.
	 */
	public NYTimesImageLoader cnnImageLoader;

	/**
	 * Holds the last position passed to getView, which is not necessarily the row the user sees.
	 */
	int pos;
	Application app;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Enabling action bar item

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_cnn_feed_list, container,
				false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView progress_txt = (TextView) view.findViewById(R.id.textView);
		progress_txt.setTypeface(MainActivity.tfEnglish);

		// Same mapping as in the detail fragment: "extrasmall" is tested before "small", and an
		// unmatched value leaves the size at 0.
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
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos=arg2;
				Bundle bundle = new Bundle();
				// The whole feed goes into the intent along with the index, so the detail screen
				// works without reading this fragment's static state.
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(),
							NYTimesDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);

				} catch (Exception e) {
					Log.e("NYTimesListFragment", "Could not open detail screen", e);
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		MenuInflater infl = getSherlockActivity().getSupportMenuInflater();
		infl.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, infl);
	}

	@Override
	public void onResume() {

		// The size is recomputed here so a preference changed on another screen applies when the
		// user returns.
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
		try {
			// tvTitle is null until getView has run, which the empty catch absorbs; it holds only
			// the last bound row. invalidateViews is what resizes every row, because each redraw
			// passes through getView.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			lv.invalidateViews();
		} catch (Exception e) {

		}

		super.onResume();
	}

	// Http GET request
	private Bitmap downloadBitmap(String url) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);
		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;
			}
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// Consuming the entity releases the connection after the stream is closed.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while retrieving bitmap from "
					+ url + e.toString());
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
				// Fetches the image for pos, which is whatever row getView bound last.
				image = downloadBitmap(feed.getItem(pos).get_image());

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null result, from an error or from decoding, falls back to a bundled drawable.
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}

		}
	}

	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity activity) {
			// The constructor sets fields of the enclosing fragment, so creating the adapter also
			// replaces the image loader.
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			cnnImageLoader = new NYTimesImageLoader(
					activity.getApplicationContext());

		}

		@Override
		public int getCount() {

			int count = 0;
			try {
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than an RSSItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// Overwritten on every bind, which determines which item ImageViewTask will fetch.
			pos = position;
			// Recycled rows are reused; only new rows are inflated, with no parent.
			if (convertView == null) {
				vi = layoutInflater.inflate(R.layout.en_small_list_item, null);
			}
			ImageView thumbImage = (ImageView) vi
					.findViewById(R.id.elwatan_thumb); // thumb image
			tvTitle = (TextView) vi.findViewById(R.id.elwatan_title); // title
			TextView tvDate = (TextView) vi.findViewById(R.id.elwatan_date); // date

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);

			// The placeholder is reset on every bind, so a recycled row never keeps an earlier
			// image.
			thumbImage.setImageResource(R.drawable.ny);
			// setting title
			tvTitle.setText(feed.getItem(position).get_title());
			tvDate.setText(feed.getItem(position).get_date());

			return vi;
		}
	}

	@Override
	public void onDestroy() {
		// The empty catch covers the case where the adapter, and with it the loader, was never
		// created.
		System.gc();
		try {
			cnnImageLoader.clearCache();
		} catch (Exception e) {

		}
		super.onDestroy();
	}

}
