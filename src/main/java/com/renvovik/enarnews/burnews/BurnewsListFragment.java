/*
 * Shows the Arabic feed held in the static feed field as rows with a thumbnail, a title and a date
 * in the Arabic typeface, and starts BurnewsDetailActivity for the tapped row. onCreateView
 * inflates the layout, converts the Arabic font-size preference into a point size, and attaches
 * CustomListAdapter. The adapter binds rows from the feed by position and lets
 * BurnewsListImageLoader fill the thumbnails. onResume re-applies the preference by redrawing
 * rows, and onDestroy empties the loader's cache. The list, adapter, feed and progress are public
 * static fields, shared by all instances.
 */
package com.renvovik.enarnews.burnews;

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

public class BurnewsListFragment extends SherlockFragment {

	public static ListView lv;
	private LayoutInflater layoutInflater;
	public static RSSFeed feed;
	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	public BurnewsListImageLoader bbcArabicImageLoader; 
	ImageView iv,abiv;
	TextView tvTitle;
	/**
	 * Written by getView for each row it binds; ImageViewTask reads it to pick which item's image
	 * to fetch.
	 */
	int pos;
	Bitmap image;
	String feedLink;
	Application app;
	RelativeLayout ll;
	/**
	 * Title size in sp taken from Arabic_Fragment.fontSize; it keeps its old value, 0 on a new
	 * instance, when no keyword matches.
	 */
	private float fontSizeNumber;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		final View view = inflater.inflate(R.layout.elwatan_feed_list,
				container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The progress layout is shown and the list hidden; nothing in this method makes the list
		// visible.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		final TextView tv = (TextView)view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);
		
		// Tests run from most to least specific because contains is used: a value of "extrasmall"
		// also contains "small", so it must hit the first branch to get 11 rather than 13.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
        	fontSizeNumber = (float) 11.0;
        }else if(Arabic_Fragment.fontSize.contains("small")){
        	fontSizeNumber = (float) 13.0;
        }else if(Arabic_Fragment.fontSize.contains("normal")){
        	fontSizeNumber = (float) 16.0;
        }else if(Arabic_Fragment.fontSize.contains("medium")){
        	fontSizeNumber = (float) 19.0;
        }else if(Arabic_Fragment.fontSize.contains("large")){
        	fontSizeNumber = (float) 22.0;
        }
		
		// The adapter's constructor creates the image loader, which onDestroy later relies on.
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> arg0, final View arg1,
					final int arg2, final long arg3) {

				int pos = arg2;

				final Bundle bundle = new Bundle();
				// The entire feed is passed as a serializable extra along with the tapped
				// position, so the detail activity can show item "pos" out of the same list.
				bundle.putSerializable("feed", feed);

				try {
					final Intent i = new Intent(BurnewsListFragment.this.getActivity(), BurnewsDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", pos);
					startActivity(i);
				} catch (final Exception e) {
					Log.e("BurnewsListFragment", "Could not open detail activity", e);
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// The menu comes from the Sherlock support inflater, not the parameter, using the Arabic
		// menu resource.
		final MenuInflater inflater1 = getSherlockActivity()
				.getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater1);
	}

	@Override
	public void onResume() {
		
		// Repeats the mapping from onCreateView so that a size chosen on another screen applies
		// once this one resumes.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
        	fontSizeNumber = (float) 11.0;
        }else if(Arabic_Fragment.fontSize.contains("small")){
        	fontSizeNumber = (float) 13.0;
        }else if(Arabic_Fragment.fontSize.contains("normal")){
        	fontSizeNumber = (float) 16.0;
        }else if(Arabic_Fragment.fontSize.contains("medium")){
        	fontSizeNumber = (float) 19.0;
        }else if(Arabic_Fragment.fontSize.contains("large")){
        	fontSizeNumber = (float) 22.0;
        }
		// If no row has been bound yet, tvTitle is null, the call throws and the empty catch skips
		// the redraw. Otherwise invalidateViews rebinds all visible rows with the new size.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}

		super.onResume();
	};
	/**
	 * Blocking HTTP GET plus bitmap decode, meant for a background thread such as ImageViewTask. A
	 * non-200 status returns null; a decoded bitmap is kept in the image field as well as
	 * returned.
	 */
	private Bitmap downloadBitmap(final String url) {
		final DefaultHttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);

		try {
			final HttpResponse response = client.execute(getRequest);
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
		} catch (final Exception e) {

			// On any failure the request is aborted so that its connection is dropped.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}

	/**
	 * Adapter over the static feed in which position is the only key: getItem and getItemId both
	 * return the position.
	 */
	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(final Activity activity) {
			BurnewsListFragment.this.layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			bbcArabicImageLoader=new BurnewsListImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int feedCount;
			try {
				// A null feed makes this throw, so the count becomes 0 and the list stays empty.
				feedCount = BurnewsListFragment.feed.getItemCount();
			} catch (final Exception c) {
				c.printStackTrace();
				feedCount = 0;
			}
			return feedCount;
		}

		@Override
		public Object getItem(final int position) {
			return position;
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			View row = convertView;

			pos = position;

			// A recycled row skips inflation; the views below are rebound for every call, so
			// reused rows never keep an old title, date or font.
			if (row == null) {
				row = layoutInflater.inflate(R.layout.elwatan_list_item, null);
			}
			ImageView iv = (ImageView) row.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) row.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) row.findViewById(R.id.elwatan_date);

			// FONT SIZE
			
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			// FONT TYPE
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

				// Gives the loader the item's image URL and the view, and leaves fetching and
				// caching to it.
				bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(),iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			// Return the View you just created
			return row;
		}

	}
	@Override
	public void onDestroy() {
		bbcArabicImageLoader.clearCache();
		System.gc();
		super.onDestroy();
	}
	/**
	 * Runs downloadBitmap for item pos off the main thread, then sets iv to the bitmap, or to the
	 * bundled placeholder drawable when image is null.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// decode Stream
			try {
				image = downloadBitmap(feed.getItem(pos).get_image());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void param) {
			super.onPostExecute(param);
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);
			}
		}
	}

}
