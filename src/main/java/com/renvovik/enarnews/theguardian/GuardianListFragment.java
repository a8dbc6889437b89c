/*
 * Shows the items of the shared static RSSFeed as rows with thumbnail, title and date, and opens
 * GuardianDetailActivity for a tapped row. The view starts with the progress panel shown and the
 * list hidden. feed starts null, so the list has no rows until feed is set and the list refreshed.
 * The adapter keeps its inflater, image loader, current position and thumbnail view in fragment
 * fields. ImageViewTask and downloadBitmap are a second thumbnail path: the task reads the shared
 * pos and iv, fetches the bitmap with the Apache HTTP client off the UI thread, and shows it or a
 * fallback drawable. Title size follows English_Fragment.enfontSize, mapped on create and on
 * resume.
 */
package com.renvovik.enarnews.theguardian;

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

public class GuardianListFragment extends SherlockFragment {

	public static CustomListAdapter adapter;
	public static ListView lv;
	RelativeLayout ll;
	TextView tvTitle;
	ImageView abiv;
	private float fontSizeNumber;
	/**
	 * Shared by every instance; while null, getCount returns 0.
	 */
	public static RSSFeed feed = null;
	String feedLink;
	Bitmap image;
	ImageView iv;
	public static LinearLayout progress;
	public GuardianImageLoader guardianImageLoader;
	/**
	 * pos and iv are overwritten by every getView call, so they refer to the row bound last;
	 * ImageViewTask reads both.
	 */
	int pos;

	private LayoutInflater layoutInflater;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		
		progress.setVisibility(View.VISIBLE);
		
		TextView progress_text = (TextView) view.findViewById(R.id.textView);
		progress_text.setTypeface(MainActivity.tfEnglish);
		
		lv.setVisibility(View.INVISIBLE);
		
		// Change Font Size //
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				final int pos = position;
				Log.d("YOUM7", "in click");

				Bundle bundle = new Bundle();
				// putSerializable needs RSSFeed to be Serializable; the detail screen gets the
				// whole feed plus the tapped index.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7", "in try");
					Intent intent = new Intent(getActivity(),
							GuardianDetailActivity.class);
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

	/**
	 * Stores its inflater and image loader in the outer fragment's fields, so the fragment's other
	 * code can reach them.
	 */
	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			guardianImageLoader = new GuardianImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int itemCount = 0;
			try {
				// With feed still null the exception is caught and the list reports 0 rows.
				itemCount = feed.getItemCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return itemCount;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the RSSItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View itemView = convertView;
			pos = position;
			// A new row is inflated only when no recycled view is offered.
			if (itemView == null) {
				itemView = layoutInflater.inflate(R.layout.en_list_item, null);
			}
			iv = (ImageView) itemView.findViewById(R.id.thumb);
			tvTitle = (TextView) itemView.findViewById(R.id.title);
			TextView tvDate = (TextView) itemView.findViewById(R.id.date);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
			
			// Change Font Size //
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			// Each of the three reads uses the fragment field pos, which was set from position at
			// the start of this call.
			guardianImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setText(feed.getItem(pos).get_title());

			tvDate.setText(feed.getItem(pos).get_date());
			return itemView;

		}

	}

	// ////////////////////// Sherlock //////////////////////////////////////
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates through Sherlock's support inflater rather than the inflater argument.
		MenuInflater inflaterMenu = getSherlockActivity()
				.getSupportMenuInflater();
		inflaterMenu.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inflaterMenu);
	}

	/**
	 * Runs the download in doInBackground and touches the ImageView only in onPostExecute, which
	 * runs on the UI thread.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				// Uses whatever pos held when the task ran, not a position passed in.
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null image, from a failed download or undecodable data, shows the masrawy drawable
			// instead.
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);

			}

		}

	}

	/**
	 * Returns null for any status other than 200. Otherwise the bitmap decoded from the body is
	 * written to the shared image field, and that field is returned. BitmapFactory.decodeStream
	 * yields null when the data is not an image.
	 */
	private Bitmap downloadBitmap(String url) {
		// initilize the default HTTP client object
		DefaultHttpClient client = new DefaultHttpClient();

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
					// The stream is closed and the entity consumed even when decoding throws.
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// abort cancels the request so its connection is not left waiting.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}

	@Override
	public void onResume() {

		// Same mapping as onCreateView, so a size changed elsewhere applies on return.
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
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			// invalidateViews reruns getView for every visible row; before any row is bound
			// tvTitle is null, and the catch lets super.onResume still run.
			lv.invalidateViews();
		} catch (Exception e) {
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Requests a garbage collection before the fragment is torn down.
		System.gc();
		super.onDestroy();
	}

}
