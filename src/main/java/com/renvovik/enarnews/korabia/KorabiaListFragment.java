/*
 * Shows the items of a static RSSFeed in a list, starting in a loading state with the progress
 * area visible and the list hidden. A title text size is picked from Arabic_Fragment.fontSize on
 * create and again on resume. CustomListAdapter binds each row's title, date and thumbnail from
 * feed, with thumbnails loaded through KorabiaListImageLoader, whose cache is cleared in
 * onDestroy. A click opens KorabiaDetailActivity with the whole feed and the clicked index.
 * ImageViewTask and downloadBitmap fetch a single bitmap into fragment fields.
 */
package com.renvovik.enarnews.korabia;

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
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class KorabiaListFragment  extends SherlockFragment {
	/**
	 * Shared feed read by the adapter and passed to the detail screen; the code here only reads
	 * it.
	 */
	public static RSSFeed feed;
	public static ListView lv;
	public static LinearLayout progress;
	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	public KorabiaListImageLoader bbcArabicImageLoader;
	TextView tvTitle;
	ImageView iv;
	ImageView abiv;
	RelativeLayout ll;
	String feedLink;
	Application app;
	int pos;
	Bitmap image;
	/**
	 * Title size in sp, taken from the keyword in Arabic_Fragment.fontSize; it stays 0 until some
	 * keyword matches.
	 */
	private float fontSizeNumber;
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.setHasOptionsMenu(true);
		//elwatan_feed_list is xml layout file consists list view
		final View view = inflater.inflate(R.layout.elwatan_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);

		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);		// linear layout that allocate place for progress bar which display when downloading
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView progressText = (TextView) view.findViewById(R.id.textView);
		progressText.setTypeface(MainActivity.tfArabic);		
        // The order matters because contains() matches substrings: "extrasmall" also contains
        // "small", so it is tested first to give 11 rather than 13, and a value that matches no
        // branch keeps the previous size.
        if (Arabic_Fragment.fontSize.contains("extrasmall")){
        	fontSizeNumber = 11;
        }else if (Arabic_Fragment.fontSize.contains("small")){
        	fontSizeNumber = 13;
        }else if (Arabic_Fragment.fontSize.contains("normal")){
        	fontSizeNumber = 16;
        }else if (Arabic_Fragment.fontSize.contains("medium")){
        	fontSizeNumber = 19;
        }else if (Arabic_Fragment.fontSize.contains("large")){
        	fontSizeNumber = 22;
        }
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos=arg2;
				Bundle b = new Bundle();
				// The whole feed goes into the intent, so RSSFeed must stay Serializable. A
				// failure to start the detail screen is logged.
				b.putSerializable("feed", feed);
				try {
					Intent k = new Intent(getActivity(), KorabiaDetailActivity.class);
					k.putExtras(b);
					// The detail screen gets the row index alongside the feed, so row order must
					// follow the feed's item order.
					k.putExtra("pos", pos);
					startActivity(k);
				} catch (Exception e) {
					Log.e("KorabiaListFragment", "Could not open detail screen", e);
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
	    final MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
	    menuInflater.inflate(R.menu.main_menu_ar, menu);
	    super.onCreateOptionsMenu(menu, menuInflater);
	}	
	@Override
	public void onResume() {
        // Repeats the mapping from onCreateView, so a size changed elsewhere applies when the
        // fragment returns.
        if (Arabic_Fragment.fontSize.contains("extrasmall")){
        	fontSizeNumber = 11;
        }else if (Arabic_Fragment.fontSize.contains("small")){
        	fontSizeNumber = 13;
        }else if (Arabic_Fragment.fontSize.contains("normal")){
        	fontSizeNumber = 16;
        }else if (Arabic_Fragment.fontSize.contains("medium")){
        	fontSizeNumber = 19;
        }else if (Arabic_Fragment.fontSize.contains("large")){
        	fontSizeNumber = 22;
        }
		// tvTitle is only the last row bound by getView and is null before any row is bound, which
		// the empty catch absorbs; invalidateViews makes each visible row rebind, and getView then
		// applies fontSizeNumber.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {
		/**
		 * Building the adapter also sets the fragment's inflater and image loader fields, which
		 * getView depends on.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			bbcArabicImageLoader = new KorabiaListImageLoader(
					activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// With a null feed this throws, and the catch reports zero rows so the list stays
			// empty.
			try {
				return feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			// Returns the index, not the RSSItem; items are looked up in feed by position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;

			// pos and tvTitle are fragment fields overwritten on each bind, so afterwards they
			// describe the row drawn most recently.
			pos = position;

			// A recycled row is reused as-is; its size, fonts, text and image are all reset below.
			if(row == null) row = layoutInflater.inflate(R.layout.elwatan_list_item, null);
			
			ImageView iv = (ImageView) row.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) row.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) row.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return row;
		}
	}
	
	// Handling long operations like downloading data
		// Doing this on the UI thread will block all user interaction

		class ImageViewTask extends AsyncTask<Void, Void, Void> {
			// Called on the UI thread before doInBackground
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Runs off the UI thread and fetches the image of the item at the current pos into
				// the shared image field.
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
				// Back on the UI thread, the fragment's iv field shows the bitmap, or the bundled
				// masrawy drawable when none was fetched.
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
			// forming a HttoGet request
			final HttpGet getRequest = new HttpGet(url);
			try {
				HttpResponse response = client.execute(getRequest);
				// check 200 OK for success
				final int statusCode = response.getStatusLine().getStatusCode();
				// A status other than 200 returns null without reading the body.
				if (statusCode != HttpStatus.SC_OK) {
					Log.w("ImageDownloader", "Error " + statusCode
							+ " while retrieving bitmap from " + url);
					return null;
				}

				final HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream inputStream = null;
					// The stream is closed and the entity consumed even when decoding throws,
					// which releases the connection.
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
						entity.consumeContent();
					}
				}
			} catch (Exception e) {
				// On failure the request is aborted and the error logged, and the method returns
				// the image field, which can still hold a bitmap from an earlier call.
				getRequest.abort();
				Log.e("ImageDownloader", "Something went wrong while"
						+ " retrieving bitmap from " + url + e.toString());
			}
			return image;
		}
		
		@Override
		public void onDestroy() {
			// Frees the loader's cached images before the fragment is destroyed, then requests a
			// garbage collection.
			bbcArabicImageLoader.clearCache();
			System.gc();
			super.onDestroy();
		}		
	}
