/*
 * Fragment that lists the items of the static feed field. Each row shows a thumbnail through
 * GoogleListImageLoader, plus the title and date. Tapping a row opens GoogleArabicDetailActivity
 * with the whole feed and the tapped position. The title text size comes from
 * Arabic_Fragment.fontSize, mapped to sp on create and again on resume. Several fields are static
 * and shared by every instance: the list, the feed, the progress view and the adapter.
 */
package com.renvovik.enarnews.googlearabic;

import android.app.Activity;
import android.app.Application;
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
import com.renvovik.enarnews.google.GoogleListImageLoader;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GoogleArabicListFragment extends SherlockFragment {

	/**
	 * Assigned in onCreateView, so these static views refer to the most recently created instance.
	 */
	public static ListView lv;
	/**
	 * Until something assigns it, getCount catches the resulting exception and reports zero rows.
	 */
	public static RSSFeed feed;
	private LayoutInflater layoutInflater;
	public GoogleListImageLoader bbcArabicImageLoader;
	public static LinearLayout progress;
	Application app;

	// Variable Declarations

	TextView tvTitle;
	/**
	 * Shared result slot written by downloadBitmap and read by ImageViewTask.onPostExecute.
	 */
	Bitmap image;
	ImageView iv;
	ImageView abiv;
	/**
	 * Written on every getView call and read by ImageViewTask, so it holds the position bound
	 * last, not necessarily the visible one.
	 */
	int pos;
	String feedLink;
	RelativeLayout ll;
	public static CustomListAdapter adapter;
	private float fontSizeNumber;

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Onscreen layout design
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);

		// "extrasmall" contains "small", so it must be tested first or it would get 13sp. If no
		// branch matches, fontSizeNumber keeps its previous value, 0 on first creation.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = (float) 11.0;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = (float) 13.0;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = (float) 16.0;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = (float) 19.0;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = (float) 22.0;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos = arg2;
				Bundle bundle = new Bundle();
				// putSerializable sends the whole feed, and the detail activity receives the
				// tapped position next to it.
				bundle.putSerializable("feed", feed);
				// A failure to start the detail activity is logged and does not escape the click
				// handler.
				try {
					Intent i = new Intent(getActivity(),
							GoogleArabicDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", pos);
					startActivity(i);

				} catch (Exception e) {
					Log.e("GoogleArabicListFragment",
							"Could not open item " + pos, e);
				}
			}
		});

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The menu is inflated with the Sherlock support inflater rather than the one passed in.
		MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();
		inflater2.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater2);

	}

	@Override
	public void onResume() {
		// Repeats the create-time mapping so a font setting changed elsewhere applies when the
		// fragment comes back.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = (float) 11.0;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = (float) 13.0;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = (float) 16.0;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = (float) 19.0;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = (float) 22.0;
		}

		// tvTitle is only the last row getView bound and is null before any row exists; the catch
		// absorbs that. invalidateViews re-runs getView, which applies the new size to every row.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}

		super.onResume();
	}

	/**
	 * Parses with the device's default locale, then reformats in Arabic (Egypt) with seconds
	 * dropped, so "HH:mm:ss" input comes out as "HH:mm". Input not matching the pattern throws
	 * ParseException.
	 */
	public String dateFormat(String date) throws ParseException {
		Locale locale = new Locale("ar", "EG");
		SimpleDateFormat sdf = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss");
		Date parsed = sdf.parse(date);
		
		SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", locale);
		String strdate = sdf2.format(parsed);
		return strdate;
	}

	

	/**
	 * A non-200 status returns null directly; otherwise the decoded bitmap, or null if
	 * decodeStream cannot decode it, lands in the shared image field. That field is what is
	 * returned, so after an exception the result is whatever an earlier call left there.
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
					// Consuming the entity releases the connection after the stream is closed.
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

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Sets the outer fragment's layoutInflater and image loader, so getView depends on this
		 * constructor having run.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			bbcArabicImageLoader = new GoogleListImageLoader(
					activity.getApplicationContext());

		}

		@Override
		public int getCount() {
			int count = 0;
			try {
				count = feed.getItemCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the feed item.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView;
			pos = position;

			// Recycled rows are reused and only inflated when the list has none to hand over.
			if (v == null) {
				v = layoutInflater.inflate(R.layout.elwatan_list_item, null);
			}

			ImageView iv = (ImageView) v.findViewById(R.id.elwatan_thumb);

			tvTitle = (TextView) v.findViewById(R.id.elwatan_title);

			TextView tvDate = (TextView) v.findViewById(R.id.elwatan_date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			// The loader gets the URL built by the parser, which is bare "http:" for items without
			// an image.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return v;
		}

	}

	/**
	 * Downloads the image of the item at the shared pos field off the UI thread, then shows it in
	 * the fragment's iv field. If nothing was downloaded, it shows the masrawy drawable instead.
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

	@Override
	public void onDestroy() {

		// Clears the loader's cached images, then asks the VM for a collection before the fragment
		// is torn down.
		bbcArabicImageLoader.clearCache();
		System.gc();
		super.onDestroy();
	}

}
