/*
 * Shows the items of a shared static RSS feed as rows of title and date with a fixed thumbnail,
 * and opens a detail activity for a tapped row. onCreateView builds the views, maps the saved
 * font-size setting to a text size and attaches CustomListAdapter; onResume recomputes that size
 * and redraws the rows. The list, feed, progress panel and adapter are static fields, so code
 * outside the fragment can reach the current instance's views. The adapter shows no rows until
 * feed is set. downloadBitmap and ImageViewTask fetch an item's image into the image field for the
 * iv view.
 */
package com.renvovik.enarnews.mawaly;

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

public class MawalyListFragment extends SherlockFragment {
	ImageView abiv;
	private LayoutInflater layoutInflater;

	public static ListView lv;
	TextView tvTitle;

	/**
	 * Shared by downloadBitmap, ImageViewTask and onDestroy, which recycles it.
	 */
	Bitmap image;
	String feedLink;
	public static RSSFeed feed;

	ImageView iv;
	/**
	 * Index of the row most recently bound by getView; ImageViewTask reads it to choose the item
	 * whose image it loads.
	 */
	int pos;
	float fontSizeNumber;
	public static LinearLayout progress;
	public static CustomListAdapter adapter;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		// progress
		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The fragment starts with the progress panel shown and the list hidden.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// progress Font
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);
		// "extrasmall" is tested before "small" because it contains it; in the other order
		// "extrasmall" would get 13 instead of 11. A value that matches none of these keeps the
		// earlier size, which is 0 on first creation.
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber=11;
		else if (Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber=13;
		else if (Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber=16;
		else if (Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber=19;
		else if (Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber=22;

		adapter = new CustomListAdapter(getActivity());
		MawalyListFragment.lv.setAdapter(adapter);

		MawalyListFragment.lv
				.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						final int pos = position;
						

						Bundle bundle = new Bundle();
						// The whole feed and the tapped position are passed, so the detail screen
						// indexes into the same item list.
						bundle.putSerializable("feed", feed);

						// Any failure to start the detail screen is logged.
						try {
							
							Intent intent = new Intent(getActivity(),
									MawalyDetailActivity.class);
							intent.putExtras(bundle);
							intent.putExtra("pos", pos);
							startActivity(intent);

						} catch (Exception e) {
							Log.e("MawalyListFragment",
									"Could not open detail screen", e);
						}
					}
				});
		return view;
	}

	// menu
	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		// Inflates through the Sherlock activity's support inflater rather than the one passed in.
		MenuInflater menuInf = getSherlockActivity().getSupportMenuInflater();
		menuInf.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, menuInf);
	}

	 /**
	  * Loads the image of item pos off the main thread, then shows it in iv in onPostExecute. It
	  * falls back to the masrawy drawable when no bitmap was obtained.
	  */
	 class ImageViewTask extends AsyncTask<Void, Void, Void> {

	 @Override
	 protected void onPreExecute() {
	 super.onPreExecute();
	
	
	 }

	 @Override
	 protected Void doInBackground(Void... args0) {
	
	 try {
	 image = downloadBitmap(feed.getItem(pos).get_image());
	 } catch (Exception e) {
	 // Any failure here, including a null feed, leaves image unchanged.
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

	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(final Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * feed.getItemCount throws while feed is null, and catching that reports an empty list
		 * instead.
		 */
		public int getCount() {
			int temp = 0;

			try {
				temp = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return temp;
		}

		/**
		 * Returns the position itself, not the RSS item; rows look items up in feed by index.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View v, final ViewGroup parent) {
			View view = v;
			// Writing the field keeps ImageViewTask pointed at the latest bound row.
			pos = position;
			if (view == null) {
				// A row is inflated only when the list offers no recycled view. A recycled row has
				// its text, size, fonts and thumbnail all reset below.
				view = layoutInflater.inflate(R.layout.cnn_list_item, null);
			}

			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);
			// The field ends up holding the title view of the last bound row, which onResume
			// resizes.
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			// changes Fonts
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
		

			// Every row shows the same mawaly drawable as its thumbnail.
			iv.setImageResource(R.drawable.mawaly);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}

	}

	private Bitmap downloadBitmap(String url) {

		final DefaultHttpClient client = new DefaultHttpClient();

		final HttpGet getRequest = new HttpGet(url);

		try {

			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();

			// Any status other than 200 yields null without reading the body.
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
					// Closing the stream and consuming the entity release the connection even when
					// decoding throws.
					entity.consumeContent();
				}
			}

		} catch (Exception e) {
			// Could provide a more explicit error message for IOException or
			// IllegalStateException
			getRequest.abort();
			// After the request is aborted, whatever image then holds is returned.
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		// A decoded bitmap is stored in the image field and returned. BitmapFactory gives null for
		// data it cannot decode.
		return image;
	}

	@Override
	public void onDestroy() {
		try {
			// The catch covers image being null when no bitmap was ever loaded.
			image.recycle();
		} catch (Exception e) {
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber=11;
		else if (Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber=13;
		else if (Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber=16;
		else if (Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber=19;
		else if (Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber=22;
		try {
			// tvTitle is null until a row has been bound, which the empty catch absorbs.
			// invalidateViews re-runs getView for the visible rows so each one picks up the new
			// size.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();

		} catch (Exception e) {
		}
		super.onResume();
	}

}
