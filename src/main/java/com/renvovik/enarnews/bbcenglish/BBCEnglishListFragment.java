/*
 * Shows the English feed held in the static feed field as a list of rows, each with a thumbnail, a
 * title and a date, and opens a detail activity for the row the user taps. onCreateView inflates
 * the layout, turns the English font-size preference into a point size, and installs
 * CustomListAdapter. The adapter's getView reads feed items by position and hands their thumbnail
 * URLs to an image loader. onResume re-reads the preference and redraws the visible rows, and
 * onDestroy clears the loader's cache. The view, adapter, feed and progress references are public
 * static fields, so every instance shares them and other classes can reach them.
 */
package com.renvovik.enarnews.bbcenglish;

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

public class BBCEnglishListFragment extends SherlockFragment {

	public static ListView lv;
	private LayoutInflater layoutInflater;
	public static RSSFeed feed;
	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	public BBCEnglishImageLoader bbcArabicImageLoader; 
	ImageView iv,abiv;
	TextView tvTitle;
	/**
	 * Set by getView to the row it is binding; ImageViewTask reads it to choose the item whose
	 * image it downloads.
	 */
	int pos;
	Bitmap image;
	String feedLink;
	Application app;
	RelativeLayout ll;
	/**
	 * Title size in sp, chosen from the font-size preference; on a fresh instance it stays 0 if
	 * the preference matches none of the keywords.
	 */
	private float fontSizeNumber;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		final View view = inflater.inflate(R.layout.en_cnn_feed_list,
				container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		
		progress = (LinearLayout) view.findViewById(R.id.progress);
		// Only the loading state is set here, with progress shown and the list hidden; this method
		// does not reveal the list again.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		final TextView tv = (TextView)view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfEnglish);
		
		// The order matters because matching uses contains: "extrasmall" must be tested before
		// "small", or a value of "extrasmall" would get 13 instead of 11. A value matching none of
		// the keywords leaves the previous size unchanged.
		if(English_Fragment.enfontSize.contains("extrasmall")){
        	fontSizeNumber = (float) 11.0;
        }else if(English_Fragment.enfontSize.contains("small")){
        	fontSizeNumber = (float) 13.0;
        }else if(English_Fragment.enfontSize.contains("normal")){
        	fontSizeNumber = (float) 16.0;
        }else if(English_Fragment.enfontSize.contains("medium")){
        	fontSizeNumber = (float) 19.0;
        }else if(English_Fragment.enfontSize.contains("large")){
        	fontSizeNumber = (float) 22.0;
        }
		// Creating the adapter also builds the image loader that onDestroy clears, so onDestroy
		// depends on onCreateView having run.
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> arg0, final View arg1,
					final int arg2, final long arg3) {

				int pos = arg2;

				final Bundle bundle = new Bundle();
				// The whole feed goes to the detail activity as a serializable extra, with the
				// tapped index under "pos"; tapping the fourth row sends pos 3.
				bundle.putSerializable("feed", feed);

				try {
					final Intent i = new Intent(BBCEnglishListFragment.this.getActivity(), BBCEnglishDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", pos);
					startActivity(i);
				} catch (final Exception e) {
					Log.e("BBCEnglishListFragment", "Could not open detail screen", e);
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// The Sherlock support inflater is used instead of the one passed in, and it is also what
		// the superclass receives.
		final MenuInflater inflater1 = getSherlockActivity()
				.getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inflater1);
	}

	@Override
	public void onResume() {
		
		// Same keyword mapping as in onCreateView, repeated so that a preference changed while
		// this screen was away takes effect when it returns.
		if(English_Fragment.enfontSize.contains("extrasmall")){
        	fontSizeNumber = (float) 11.0;
        }else if(English_Fragment.enfontSize.contains("small")){
        	fontSizeNumber = (float) 13.0;
        }else if(English_Fragment.enfontSize.contains("normal")){
        	fontSizeNumber = (float) 16.0;
        }else if(English_Fragment.enfontSize.contains("medium")){
        	fontSizeNumber = (float) 19.0;
        }else if(English_Fragment.enfontSize.contains("large")){
        	fontSizeNumber = (float) 22.0;
        }
		// tvTitle is set only once getView has bound a row; before that, the call throws and the
		// empty catch skips the redraw. invalidateViews makes each visible row run getView again,
		// which applies the new size to every title.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}

		super.onResume();
	};
	
	/**
	 * Fetches and decodes one image with a blocking HTTP GET, so it has to run off the main
	 * thread, as ImageViewTask does. Any status other than 200 returns null, and the decoded
	 * bitmap is also stored in the image field.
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

			// Aborting the request frees the connection after a network or decoding error, before
			// the method falls through to its return.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}
	


	/**
	 * Binds rows to the static feed by index; getItem and getItemId both return the position
	 * itself, not a feed item.
	 */
	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(final Activity activity) {
			BBCEnglishListFragment.this.layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			bbcArabicImageLoader=new BBCEnglishImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int feedCount;
			try {
				// While the static feed is null this call throws, so the count falls back to 0 and
				// the list has no rows.
				feedCount = BBCEnglishListFragment.feed.getItemCount();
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

			// Only a missing row is inflated; a recycled row is reused, and every view below is
			// rebound either way, so a reused row shows no stale text.
			if (row == null) {
				row = layoutInflater.inflate(R.layout.en_cnn_list_item, null);
			}
			ImageView iv = (ImageView) row.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) row.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) row.findViewById(R.id.elwatan_date);

			// FONT SIZE
			
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			// FONT TYPE
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
			
				// The loader receives the item's image URL and the target view, and fills the
				// thumbnail itself.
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
	 * Downloads the image of item pos in the background through downloadBitmap. Back on the main
	 * thread, it shows the result in iv, or a bundled placeholder drawable when the download
	 * returned null.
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
