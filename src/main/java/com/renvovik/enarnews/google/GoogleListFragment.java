/*
 * Shows a list of feed entries, each with a thumbnail, title, date and source name, and opens
 * GoogleDetailActivity at the tapped position. The rows come from the public static feed, which
 * this class reads but never assigns; getCount reports zero while it is null. Text size comes from
 * English_Fragment.enfontSize, read when the view is built and again on resume, and redrawing the
 * list applies it to every row. Thumbnails go through GoogleListImageLoader, whose cache is
 * cleared when the fragment is destroyed.
 */
package com.renvovik.enarnews.google;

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

public class GoogleListFragment extends SherlockFragment {

	
	private LayoutInflater layoutInflater;
	String feedLink;
	public static CustomListAdapter adapter;
	public static RSSFeed feed;
	public static ListView lv;
	public static LinearLayout progress;
	Bitmap image;
	ImageView iv;
	ImageView abiv;
	int pos;
	private float fontSizeNumber;
	Application app;
	RelativeLayout ll;
	public GoogleListImageLoader bbcArabicImageLoader;
	TextView tvTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.en_cnn_feed_list, container, false);

		lv = (ListView) rootView.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		
		ll = (RelativeLayout)rootView.findViewById(R.id.masrawy_ll);
		
        progress = (LinearLayout)rootView.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);
        
        TextView tv = (TextView) rootView.findViewById(R.id.textView);
        tv.setTypeface(MainActivity.tfEnglish);
		
        // "extrasmall" is tested before "small" because it also contains "small". A value matching
        // none of the cases leaves fontSizeNumber unchanged, which is 0 on a new fragment.
        if(English_Fragment.enfontSize.contains("extrasmall"))
        	fontSizeNumber = 11;
        else if(English_Fragment.enfontSize.contains("small"))
        	fontSizeNumber = 13;
        else if(English_Fragment.enfontSize.contains("normal"))
        	fontSizeNumber = 16;
        else if(English_Fragment.enfontSize.contains("medium"))
        	fontSizeNumber = 19;
        else if(English_Fragment.enfontSize.contains("large"))
        	fontSizeNumber = 22;

		adapter = new CustomListAdapter(getActivity());

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final int pos = position;

				Bundle extras = new Bundle();
				// The whole feed travels to the detail screen as a Serializable extra, together
				// with the tapped index.
				extras.putSerializable("feed", feed);

				try {
					Intent intent = new Intent(getActivity(),
							GoogleDetailActivity.class);

					intent.putExtras(extras);

					// transmit int
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("GoogleListFragment", "Could not open detail screen", e);
				}
			}
		});

		return rootView;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The Sherlock activity's support inflater is used in place of the one passed in, and it
		// is also what the super call receives.
		MenuInflater Inflater = getSherlockActivity().getSupportMenuInflater();
		Inflater.inflate(R.menu.main_menu_en, menu);
		
	    super.onCreateOptionsMenu(menu, Inflater);
	}
	


	@Override
	public void onResume() {
		
		if(English_Fragment.enfontSize.contains("extrasmall"))
			fontSizeNumber = 11;
	    else if(English_Fragment.enfontSize.contains("small"))
	    	fontSizeNumber = 13;
	    else if(English_Fragment.enfontSize.contains("normal"))
	    	fontSizeNumber = 16;
	    else if(English_Fragment.enfontSize.contains("medium"))
	    	fontSizeNumber = 19;
	    else if(English_Fragment.enfontSize.contains("large"))
	    	fontSizeNumber = 22;
		
		try {
			// tvTitle is the title view of the last row bound in getView, so it is null until a
			// row has been drawn, and the catch swallows that case. invalidateViews then rebinds
			// all visible rows, and getView sets the new size on each.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		
		}
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		   bbcArabicImageLoader = new GoogleListImageLoader(activity.getApplicationContext());

		}

		@Override
		public int getCount() {
			int count = 0;
			// feed is null until it is assigned, and the resulting exception is caught so the list
			// shows no rows.
			try {
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself, not the entry; item data is read from feed directly in
			// getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// pos is an outer field shared with ImageViewTask and is overwritten on every bind, so
			// it holds the last row drawn, not the last one tapped.
			pos = position;
			if (convertView == null) {
				// Recycled rows skip inflation but still have every view looked up and restyled
				// below.
				convertView = layoutInflater.inflate(R.layout.en_google_list_item, null);
				}
				ImageView iv = (ImageView) convertView.findViewById(R.id.elwatan_thumb);
				tvTitle = (TextView) convertView.findViewById(R.id.elwatan_title);
				TextView tvDate = (TextView) convertView.findViewById(R.id.elwatan_date);
				TextView sourceName = (TextView) convertView.findViewById(R.id.sourceName);

				
				tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
				tvTitle.setTypeface(MainActivity.tfEnglish);
				
				tvDate.setTypeface(MainActivity.tfEnglish);
				
				sourceName.setTypeface(MainActivity.tfEnglish);

				
				bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
				
				

				tvTitle.setText(feed.getItem(pos).get_title());
				tvDate.setText(feed.getItem(pos).get_date());
				// get_nImage holds the text that GoogleFeedParser takes from after the title's
				// last hyphen.
				sourceName.setText(feed.getItem(pos).get_nImage());
				
				String dateString = feed.getItem(pos).get_date();

				return convertView;
			
		}

	}
	
	/**
	 * Fetches the URL with a blocking GET and decodes the body into the image field. A non-200
	 * status returns null. Otherwise the image field is returned, so after an exception it still
	 * holds the value left by an earlier call.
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
					// consumeContent releases the connection back to the client after the stream
					// is read.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Could provide a more explicit error message for IOException or
			// IllegalStateException
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}
	
	/**
	 * Downloads the thumbnail for the row at pos off the main thread and shows it in iv. When
	 * nothing was decoded, iv shows the google_list drawable instead.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> {
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }

	    @Override
	    protected Void doInBackground(Void... params) {
	        try
	        {
	        	image = downloadBitmap(feed.getItem(pos).get_image());
	        }
	        catch (Exception e) 
	        {

	   	    	e.printStackTrace();

	   	    }
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        if (image != null)
	        {
	        iv.setImageBitmap(image);
	        }
	        else
	        {
	        iv.setImageResource(R.drawable.google_list);	
	        }
	    }
	}//async
@Override
	public void onDestroy() {
	
	// Clearing the loader's cache before super drops cached thumbnails when the fragment goes
	// away.
	bbcArabicImageLoader.clearCache();
	System.gc();
		super.onDestroy();
		
	}
}
