/*
 * Lists the items of the static feed as rows with a thumbnail, title and date, and starts a detail
 * activity for the tapped row. onCreateView inflates the layout, shows the progress view while
 * hiding the list, picks a text size from the shared font-size setting and installs the adapter.
 * The adapter reads feed on each call and leaves the last bound row index and title view in
 * fragment fields; onResume uses the title view to resize rows. ImageViewTask fetches one image
 * through downloadBitmap using that same index.
 */
package com.renvovik.enarnews.elnahar;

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

public class ElnaharListFragment extends SherlockFragment {
	/**
	 * Static and shared by every instance; the adapter reads it on each call, and while it is null
	 * the list is empty.
	 */
	public static RSSFeed feed;
	RelativeLayout ll;
	Bitmap image;
	/**
	 * Row index last written by getView; ImageViewTask reads it to pick the item whose image it
	 * downloads.
	 */
	int pos;
	public static ListView lv;
	ImageView iv;
	ImageView abiv;
	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	String feedLink;
	TextView tvTitle;
	/**
	 * Title size in sp; it stays 0 until one of the font-size keywords matches.
	 */
	private float fontSizeNumber;
	Application app;
	private LayoutInflater layoutInflater;
	public ElnaharListImageLoader bbcArabicImageLoader;
	
	

	public ElnaharListFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);

		View v = inflater.inflate(R.layout.elwatan_feed_list, container, false);
		lv = (ListView) v.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		
		ll = (RelativeLayout) v.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) v.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		
		TextView tv = (TextView) v.findViewById(R.id.textView);
		tv.setTypeface (MainActivity.tfArabic);
		
		// "extrasmall" is tested before "small" because it contains that word; "extrasmall" gives
		// 11 and "small" gives 13. If no keyword matches, the size is left unchanged.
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
	
		// Building the adapter also assigns the fragment's layoutInflater and image loader, and
		// getView needs both.
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				int pos = position;

				// The detail activity receives the whole feed plus the tapped index.
				Bundle bundle = new Bundle();
				bundle.putSerializable("feed", feed);

				try {
					Intent i = new Intent(getActivity(),
							ElnaharDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", pos);
					startActivity(i);
				} catch (Exception e) {
					Log.e("ElnaharListFragment", "Could not open detail screen", e);
				}
			}
		});


		return v;

	}

	@Override
	public void onCreateOptionsMenu(
			Menu optionsMenu,
			MenuInflater inflater) {
		// We use the new menu inflater, available via
		// getSupportMenuInflater()
		com.actionbarsherlock.view.MenuInflater mi = getSherlockActivity()
				.getSupportMenuInflater();
		mi.inflate(R.menu.main_menu_ar, optionsMenu);

		super.onCreateOptionsMenu(optionsMenu, mi);
	}

	/**
	 * The setting is read again in case it changed while the fragment was paused.
	 */
	public void onResume() {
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
		
		// Before any row is bound tvTitle is null and the exception is swallowed; invalidateViews
		// makes the visible rows rebind with the new size.
		try{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		lv.invalidateViews();

		}catch (Exception e){}
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {
		/**
		 * The image loader is built with the application context.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater =
				(LayoutInflater)activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

			bbcArabicImageLoader=new ElnaharListImageLoader(activity.getApplicationContext());
		
	}

		@Override
		public int getCount() {

			// A null feed throws inside the try, so 0 rows are reported.
			int c = 0;

			// The feed may not be loaded yet, e.g. when offline
			try {
				c = feed.getItemCount();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return c;
		}

		@Override
		public Object getItem(int position) {

			// Returns the position itself rather than a feed item.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// Stores the index in the shared pos field, which the rest of this method reads.
			pos=position;         

			if (convertView == null)
				vi = layoutInflater
					.inflate(R.layout.elwatan_list_item, null);
			
			// This is a local variable, so binding a row does not set the fragment's iv field,
			// which ImageViewTask uses.
			ImageView iv = (ImageView) vi.findViewById(R.id.elwatan_thumb);

			tvTitle = (TextView) vi.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) vi.findViewById(R.id.elwatan_date);

			// The size is applied on every bind so recycled rows follow fontSizeNumber.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			 tvTitle.setTypeface (MainActivity.tfArabic);
	         tvDate.setTypeface (MainActivity.tfArabic);
			 
			// The item's image value is used as the thumbnail URL.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos)
					.get_image(), iv);
			
			tvTitle.setText(feed.getItem(pos).get_title());
			
		
			tvDate.setText(feed.getItem(pos).get_date());

			return vi;
		}
	}

	/**
	 * Downloads the image of the item at pos off the UI thread, then shows it in iv, or shows a
	 * bundled drawable when the result is null.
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

			if (image != null)
				iv.setImageBitmap(image);
			else
				iv.setImageResource(R.drawable.masrawy);

		}
	}

	/**
	 * Returns null on a non-200 status. Otherwise, even after an exception, it returns the shared
	 * image field, which may still hold a bitmap from an earlier call; decodeStream gives null for
	 * data it cannot decode.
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
					// The stream is closed and the entity consumed whether or not decoding threw,
					// which releases the connection.
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// After an exception the request is aborted and the method falls through to return the
			// image field.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}
	
	
	@Override
    public void onDestroy() {
    	
                
        // This call is not wrapped, so an exception from clearCache propagates out of onDestroy
        // before super.onDestroy runs.
        bbcArabicImageLoader.clearCache(); 
		System.gc();
        
        super.onDestroy();
    }
	

}
