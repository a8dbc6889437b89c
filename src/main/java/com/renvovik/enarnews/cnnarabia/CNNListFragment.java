/*
 * Shows the CNN Arabic feed as a list: the view opens with the progress panel visible and the list
 * invisible. The adapter takes its row count, titles and dates from the public static feed, which
 * this class never assigns, and sizes titles from the Arabic font-size setting. Tapping a row
 * opens CNNDetailActivity with the whole feed and the tapped position. onResume re-reads the font
 * setting and redraws the rows. ImageViewTask and downloadBitmap fetch an item image over HTTP
 * into the image field.
 */
package com.renvovik.enarnews.cnnarabia;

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
import com.renvovik.enarnews.parser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CNNListFragment extends SherlockFragment{

	public static ListView lv ;

	RelativeLayout ll;
	public static RSSFeed feed;
	Bitmap image;
	public static LinearLayout progress;
	private float fontSizeNumber;
	int pos;
	ImageView iv;
	TextView tvTitle;
	private LayoutInflater layoutInflater;
	ImageView abiv;

	Application app;
	String feedLink;
	public static CustomListAdapter adapter;
	public CNNImageLoader cnnImageLoader;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container, false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout)view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		// This local TextView shadows the progress field; it is the label inside the layout, and
		// it only receives the Arabic typeface.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);
		lv.setVisibility(View.INVISIBLE);
		
		
		// "extrasmall" is tested before "small" because "extrasmall" also contains "small"; e.g.
		// the setting "extrasmall" gives 11 sp, not 13. If no keyword matches, fontSizeNumber
		// keeps its previous value, which is 0 on first creation.
		if(Arabic_Fragment.fontSize.contains(("extrasmall")))
		{fontSizeNumber = 11;}
		else if (Arabic_Fragment.fontSize.contains(("small")))
		{fontSizeNumber = 13;}
		else if (Arabic_Fragment.fontSize.contains(("normal")))
		{fontSizeNumber = 16;}
		else if (Arabic_Fragment.fontSize.contains(("medium")))
		{fontSizeNumber = 19;}
		else if (Arabic_Fragment.fontSize.contains(("large")))
		{fontSizeNumber = 22;}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				final int pos = arg2;
				Bundle bundle = new Bundle();

				// The whole feed travels in the intent together with the tapped position, so the
				// detail screen receives every item, not just the tapped one.
				bundle.putSerializable("feed", feed);

				try {
					Intent intent = new Intent(getActivity(), CNNDetailActivity.class);
					intent.putExtras(bundle);

					intent.putExtra("pos", pos);

					startActivity(intent);

				} catch (Exception e) {
					Log.e("CNNListFragment", "Could not open detail screen", e);
				}

			}
		});
		return view;

	}

	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity activity) {

			layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cnnImageLoader = new CNNImageLoader(activity.getApplicationContext());

		}

		@Override
		public int getCount() {

			int s = 0;
			try {
				// While feed is null the call throws, the exception is printed and the count stays
				// 0, so the list is empty instead of crashing.
				s = feed.getItemCount();								

			} catch (Exception c) {
				c.printStackTrace();

			}
			return s;

		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the RSSItem, so callers must look items up in feed.
			return position;

		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			// pos is a fragment field, so it holds the position of the most recently bound row;
			// ImageViewTask reads this same field.
			pos = position;

			// Recycled rows are reused and only rebound, so each value set below must be set again
			// on every call.
			if (convertView == null)
				view = layoutInflater.inflate(R.layout.cnn_list_item, null);

			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);

			// tvTitle is kept in a field, so it ends up pointing at the last row bound; onResume
			// resizes that view.
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

            // Every row shows the fixed cnn_arabic drawable as its thumbnail.
            iv.setImageResource(R.drawable.cnn_arabic);
            
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater super_inflater = getSherlockActivity().getSupportMenuInflater();
		super_inflater.inflate(R.menu.main_menu_ar, menu);

		super.onCreateOptionsMenu(menu, super_inflater);
	}


	@Override
	public void onResume() {
		if(Arabic_Fragment.fontSize.contains(("extrasmall")))
		{fontSizeNumber = 11;}
		else if (Arabic_Fragment.fontSize.contains(("small")))
		{fontSizeNumber = 13;}
		else if (Arabic_Fragment.fontSize.contains(("normal")))
		{fontSizeNumber = 16;}
		else if (Arabic_Fragment.fontSize.contains(("medium")))
		{fontSizeNumber = 19;}
		else if (Arabic_Fragment.fontSize.contains(("large")))
		{fontSizeNumber = 22;}

		// tvTitle is null until a row has been bound, and that exception is swallowed;
		// invalidateViews makes each visible row rebind through getView, which applies the new
		// size to every title.
		try{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}
		catch ( Exception e)
		{}
		super.onResume();
		
	}

	class ImageViewTask extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			try{
				// Runs off the UI thread; any failure is printed and leaves image as it was.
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
			// onPostExecute runs on the UI thread, so the ImageView can be updated here; a null
			// image falls back to the masrawy drawable.
			if (image != null) { 
				iv.setImageBitmap(image);


			}
			else {
				iv.setImageResource(R.drawable.masrawy);

			}

		}
	}

	private Bitmap downloadBitmap(String url) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);

		try {

			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 returns null without reading the body.
			if (statusCode != HttpStatus.SC_OK) { 
				Log.w("ImageDownloader", "Error " + statusCode + 
						" while retrieving bitmap from " + url); 
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent(); 

					// decodeStream yields null when the bytes are not a decodable image.
					image = BitmapFactory.decodeStream(inputStream);								

				} finally {
					if (inputStream != null) {
						inputStream.close();  
					}
					// consumeContent releases the connection after the stream is closed.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting frees the connection; the method then returns whatever the image field
			// holds, which may be a bitmap from an earlier call.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url+e.toString()); 
		}

		return image;
	}
	
	@Override
	public void onDestroy() {
		// Clears the image loader's cache before the fragment is destroyed, ignoring any failure.
		System.gc();
		try{
			cnnImageLoader.clearCache();
		}
		catch(Exception e){}
		super.onDestroy();
	}


}
