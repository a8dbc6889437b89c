/*
 * Shows the items of the static feed as rows of thumbnail, title and date, with the title size
 * taken from the Arabic_Fragment font setting. The view opens with the progress panel visible and
 * the list invisible. The list, the progress panel and the adapter are static, so other code can
 * reach them once feed is filled. Tapping a row sends the whole feed and the tapped position to
 * GoalEnDetailActivity. Thumbnails go through GoalImageLoader, whose cache is cleared in
 * onDestroy. downloadBitmap and ImageViewTask form a second path that loads one bitmap into iv.
 */
package com.renvovik.enarnews.goal;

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
import com.renvovik.enarnews.goalen.GoalEnDetailActivity;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GoalListFragment extends SherlockFragment {
	/**
	 * Shared by every instance; while it is null, getCount catches the failure and reports 0 rows.
	 */
	public static RSSFeed feed = null;
	public static LinearLayout progress;
	Bitmap image;
	public static ListView lv;
	RelativeLayout ll;
	Application app;
	ImageView iv, abiv;
	TextView tvTitle;
	int pos;
	String feedLink;
	private LayoutInflater layoutInflater;
	public GoalImageLoader bbcArabicImageLoader;
	public static CustomListAdapter adapter;
	private float fontSizeNumber;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);

		lv.setVisibility(View.INVISIBLE);
		// This local TextView hides the static progress field for the rest of the method; it is
		// the loading label.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);

		// "extrasmall" must be tested before "small" because it contains it, e.g. "extrasmall"
		// gives 11 and "small" gives 13. A value matching none keeps the previous size, initially
		// 0.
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
		// Attach the on click listener to the list view.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos = arg2;
				Bundle b = new Bundle();
				// The detail screen receives the full feed under "feed" and the row index under
				// "pos".
				b.putSerializable("feed", feed);
				try {
					Intent detail = new Intent(getActivity(),
							GoalEnDetailActivity.class);
					detail.putExtras(b);
					detail.putExtra("pos", pos);
					startActivity(detail);
				} catch (Exception e) {
					Log.e("GoalListFragment", "Could not open detail screen", e);
				}

			}
		});

		return view;

	}

	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu,
			MenuInflater inflater) {
		MenuInflater i = this.getSherlockActivity().getSupportMenuInflater();
		i.inflate(R.menu.main_menu_ar, menu);

		super.onCreateOptionsMenu(menu, i);

	}

	@Override
	public void onResume() {
		// Same mapping as onCreateView, repeated so a font change made elsewhere applies on
		// return.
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
		try {

			// tvTitle is whichever row getView bound last, and it is null before any row is drawn,
			// in which case the exception is swallowed. invalidateViews redraws every row, so
			// getView applies the new size to each one.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}

		super.onResume();
	}

	/**
	 * The bitmap is stored in the shared image field and returned from it. Any status other than
	 * 200 returns null.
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

					inputStream = entity.getContent();
					image = BitmapFactory.decodeStream(inputStream);
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// Releases the connection after the stream is read, even if decoding fails.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting frees the connection after any failure in the request or decode.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;

	}
	public class CustomListAdapter extends BaseAdapter {
		/**
		 * Fills the outer fragment's inflater and image loader fields, which getView depends on.
		 */
		public CustomListAdapter(Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			bbcArabicImageLoader = new GoalImageLoader(
					activity.getApplicationContext());
		}
		@Override
		public int getCount() {
			int result = 0;
			try {
				result = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return result;
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the RSS item.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				// Rows are reused when the list passes one back, so every view field is reset
				// below.
				view = layoutInflater.inflate(R.layout.elwatan_list_item, null);
			}
			// Stored in the shared pos field, which ImageViewTask reads to choose its image.
			pos = position;

			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			// GoalImageLoader fills iv from this URL.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}
	}
	/**
	 * Downloads the image of item pos off the UI thread. onPostExecute runs on the UI thread and
	 * shows the bitmap, or the masrawy drawable when the download gave nothing.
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
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}
		}

	}
	@Override
	public void onDestroy() {

		// Empties the loader's cache when the fragment is destroyed.
		bbcArabicImageLoader.clearCache();
		System.gc();
		super.onDestroy();
	}

}
