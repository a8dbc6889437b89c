/*
 * Shows the feed held in the static feed field as a list of titles and dates, and opens a detail
 * screen for the tapped item. onCreateView builds the list with the progress layout shown and the
 * list hidden, turns the font-size preference into a title size, and attaches CustomListAdapter,
 * whose row count comes from feed. The list view, feed, adapter and progress layout are static, so
 * other classes can reach them without an instance. onResume re-reads the size preference and
 * redraws the rows, and onDestroy clears the image loader that the adapter created.
 */
package com.renvovik.enarnews.usatoday;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import android.util.TypedValue;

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

public class USATodayListFragment extends SherlockFragment {
	public static ListView lv;
	public static RSSFeed feed;
	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	TextView tvTitle;
	ImageView iv;
	ImageView abiv;
	Bitmap image;
	Application app;
	public USATodayImageLoader cnnImageLoader;
	RelativeLayout ll;
	public static LinearLayout progress;
	String feedLink;
	/**
	 * Holds the last position bound by getView; the adapter overwrites it for every row.
	 */
	int pos;
	private float fontSizeNumber;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_cnn_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		// This local TextView shadows the static progress field only within this method; the field
		// still holds the LinearLayout.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfEnglish);
		lv.setVisibility(View.INVISIBLE);

		// The substring tests run in this order because "extrasmall" contains "small", so it must
		// be tested first; "medium" gives 19 and "large" 22. If none match, the size keeps its
		// previous value, which is 0 on first creation.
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

		// Creating the adapter also sets this fragment's layoutInflater and cnnImageLoader fields,
		// which getView and onDestroy use.
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos = arg2;

				Bundle bundle = new Bundle();
				// The whole feed travels as a Serializable under "feed" and the index under "pos",
				// the same keys the detail fragment reads from its arguments.
				bundle.putSerializable("feed", feed);
				// If the detail screen fails to start, the error is logged and the tap is
				// otherwise ignored.
				try {
					Intent intent = new Intent(getActivity(),
							USATodayDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos); 
					// for item position in
					// the list
					USATodayListFragment.this.startActivity(intent);
				} catch (Exception e) {
					Log.e("USATodayListFragment", "Could not open detail", e);
				}
			}
		});
		return view;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater supportMenuInflater = getSherlockActivity()
				.getSupportMenuInflater();
		// Uses the activity's support inflater for the English main menu and ignores the passed
		// inflater.
		supportMenuInflater.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, supportMenuInflater);
	}
	public class CustomListAdapter extends BaseAdapter {
		
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cnnImageLoader = new USATodayImageLoader(activity.getApplicationContext());
		}
		@Override
		public int getCount() {
			// A null feed makes getItemCount throw, and the catch turns that into an empty list of
			// 0 rows.
			int size = 0;
			try {
				size = feed.getItemCount();

			} catch (Exception c) {
				c.printStackTrace();
			}
			return size;
		}
		@Override
		public Object getItem(int location) {
			// Returns the position itself, boxed, not the RSS item.
			return location;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View listItem = convertView;
			// Stores the row position in the fragment field pos, and tvTitle below is a fragment
			// field too, so both end up pointing at the most recently bound row.
			pos = position;
			// Reuses the recycled row when one is given and inflates a new row only otherwise.
			if (listItem == null) {
				listItem = layoutInflater.inflate(R.layout.en_small_list_item,
						null);
			}
			ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);
			// The size is applied on every bind, so a changed fontSizeNumber reaches each row when
			// it is redrawn.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
			// Every row shows the same bundled thumbnail.
			iv.setImageResource(R.drawable.usatoday);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return listItem;
		}
	}
	@Override
	public void onResume() {
		
		// Recomputes the size on each resume, since the preference string may have changed while
		// the fragment was paused.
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
		// tvTitle is only the last bound row, so invalidateViews is what makes getView rebind
		// every visible row with the new size. The empty catch covers tvTitle or lv being null
		// before any row was bound.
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
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader",
					"Something went wrong while retrieving bitmap from " + url
					+ e.toString());
		}
		return image;
	}
	
	@Override
	public void onDestroy() {
		// Requests a garbage collection and clears the image loader's cache; the catch covers a
		// loader that was never created.
		System.gc();
		try {
			cnnImageLoader.clearCache();
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
