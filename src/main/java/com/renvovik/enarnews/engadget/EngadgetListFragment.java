/*
 * Shows a list fragment of English feed headlines, built from the static feed field: thumbnail,
 * title and date for each row. onCreateView shows the progress view, hides the list and attaches
 * CustomListAdapter. A tap opens EngadgetDetailActivity with the whole feed and the tapped
 * position. onResume reapplies the shared font-size setting. The fragment also holds a background
 * image task that downloads one bitmap with an HTTP client and puts it into a thumbnail. That task
 * works on fragment fields (pos, iv, image) that getView rewrites every time a row is bound.
 */
package com.renvovik.enarnews.engadget;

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

public class EngadgetListFragment extends SherlockFragment {

	public static ListView lv;
	public static CustomListAdapter adapter;
	String feedLink;
	public static RSSFeed feed;
	RelativeLayout ll;
	private float fontSizeNumber;
	ImageView abiv;
	TextView tvTitle;
	public static LinearLayout progress;
	/**
	 * Holds the last downloaded bitmap. Both ImageViewTask and downloadBitmap read and write it.
	 */
	Bitmap image;
	/**
	 * pos and iv hold the position and thumbnail of the most recently bound row. ImageViewTask
	 * uses them, so it targets whichever row was bound last when it reads them.
	 */
	int pos;
	ImageView iv;
	private LayoutInflater layoutInflater;
	public EngadgetImageLoader engadgetImageLoader;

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

		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfEnglish);
		// "extrasmall" is tested before "small" because contains() would also match "small" inside
		// it. With no match, the size stays at its previous value, which is 0 on first creation.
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

				int aPos = arg2;
				Log.d("YOUM7", "in click");
				Bundle bundle = new Bundle();
				// The entire feed is serialized into the extras along with the tapped position,
				// and the detail activity picks its item from these.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7", "in try");

					Intent i = new Intent(getActivity(),
							EngadgetDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", aPos);
					startActivity(i);

				} catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7", "in catch");
				}

			}
		});

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater inf = getSherlockActivity().getSupportMenuInflater();
		inf.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inf);
	}

	/** Custom Adapter Class for ListView */
	public class CustomListAdapter extends BaseAdapter {

		/**
		 * The constructor fills the fragment's own layoutInflater and engadgetImageLoader fields,
		 * so they are set only after the adapter is created.
		 */
		public CustomListAdapter(Activity a) {
			layoutInflater = (LayoutInflater) a
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			engadgetImageLoader = new EngadgetImageLoader(a
					.getApplicationContext());
		}

		@Override
		public int getCount() {
			int count = 0;
			// A null feed makes this throw. The exception is caught and the count stays 0, so the
			// list is empty until a feed is assigned.
			try {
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
			View convertViewWrapper = convertView;
			// Writing to the shared pos field rather than a local means the last bound row decides
			// which item ImageViewTask fetches.
			pos = position;
			if (convertViewWrapper == null) {
				convertViewWrapper = layoutInflater.inflate(
						R.layout.en_list_item, null);
			}

			iv = (ImageView) convertViewWrapper.findViewById(R.id.thumb);
			tvTitle = (TextView) convertViewWrapper.findViewById(R.id.title);
			TextView tvDate = (TextView) convertViewWrapper
					.findViewById(R.id.date);

			// The size is set on every bind, so rows drawn after onResume pick up a new
			// fontSizeNumber.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);

			engadgetImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return convertViewWrapper;
		}
	}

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
		// invalidateViews() makes every visible row bind again and take the new size. The catch
		// swallows the failure when no row has been bound yet and tvTitle is null.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}
		super.onResume();
	}

	/** Downloads the image of the current item and shows it in the thumbnail */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// This runs off the UI thread and only stores the bitmap. The view is touched in
				// onPostExecute, which runs on the UI thread.
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// A null bitmap, from a failed or non-200 download, falls back to the bundled
			// placeholder drawable.
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}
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

			// Any status other than 200 returns null without reading the body.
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
					// The stream is closed and the entity consumed even when decoding throws, so
					// the connection's content is released.
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// On any exception the request is aborted and the error logged. The method then
			// returns the current image field, which may still hold an earlier bitmap.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}

	@Override
	public void onDestroy() {

		// This only asks the VM for a garbage collection before the fragment is torn down.
		System.gc();

		super.onDestroy();

	}
}
