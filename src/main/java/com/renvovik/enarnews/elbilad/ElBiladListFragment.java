/*
 * Shows the items of a static RSSFeed as rows of title and date, and opens ElBiladDetailActivity
 * for a tapped row. onCreateView builds the list hidden behind a progress layout, picks a text
 * size from Arabic_Fragment.fontSize and attaches CustomListAdapter, which reads the static feed
 * each time it binds a row. onResume recomputes the size and redraws the rows. ImageViewTask and
 * downloadBitmap fetch a bitmap into the shared image field in the background, and onDestroy
 * recycles that bitmap.
 */
package com.renvovik.enarnews.elbilad;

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

public class ElBiladListFragment extends SherlockFragment{

	/**
	 * These fields are static, so they are shared across instances and reachable without a
	 * fragment reference.
	 */
	public static ListView lv;
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter;
	TextView tvTitle;
	public static RSSFeed feed;
	public static LinearLayout progress;
	float fontSizeNumber;
	String feedLink;
	Bitmap image;
	ImageView iv,abiv;
	/**
	 * pos holds the position most recently bound by getView, and ImageViewTask reads it.
	 */
	int pos;
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		final View view=inflater.inflate(R.layout.elwatan_feed_list, container, false);


		lv=(ListView)view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		progress=(LinearLayout)view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);


		// This local shadows the progress field and only sets the Arabic typeface on the loading
		// text.
		TextView progress=(TextView)view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);
		
		// Order matters because contains() is a substring test: "extrasmall" must be checked
		// before "small", or it would get 13 instead of 11. If no keyword matches, fontSizeNumber
		// keeps its previous value, which is 0 on a fresh fragment.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber=13f;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber=16f;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber=19f;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber=22f;
		}

		adapter=new CustomListAdapter(getActivity());

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				int pos=arg2;
				Bundle bundle = new Bundle();
				// The whole feed is passed serialized along with the tapped index, so the detail
				// screen receives every item plus the starting position.
				bundle.putSerializable("feed", feed);
				try{
					Intent intent = new Intent(getActivity(), ElBiladDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					ElBiladListFragment.this.startActivity(intent);
				}catch(Exception e){Log.e("ElBiladListFragment", "Could not open detail screen", e);}

			}
		});	
		return view;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		//---------------- Menu Icons ------------------
		final com.actionbarsherlock.view.MenuInflater menuinflater = (this.getSherlockActivity().getSupportMenuInflater());
		menuinflater.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, menuinflater);
	}
	@Override
	public void onResume() {
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber=13f;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber=16f;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber=19f;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber=22f;
		}
		// tvTitle is only the title of the last row bound by getView and is null before any row is
		// bound; the exception then also skips invalidateViews. Otherwise invalidateViews rebinds
		// the visible rows, so getView applies the new size.
		try{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}catch(Exception e){}
		super.onResume();
	}
	public class CustomListAdapter extends BaseAdapter{

		public CustomListAdapter(Activity act){
			layoutInflater=(LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// A null feed throws here and is reported as zero rows, so the list stays empty until
			// the feed is set.
			int c=0;
			try{
				c=feed.getItemCount();
			}catch(Exception e){e.printStackTrace();}
			return c;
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
			View view=convertView;
			// Writes the shared pos field; after scrolling it holds whichever row was bound last,
			// not the tapped one.
			pos=position;
			if(view==null)
				view=layoutInflater.inflate(R.layout.cnn_list_item, null);
			
			ImageView iv=(ImageView)view.findViewById(R.id.elwatan_thumb);
			tvTitle=(TextView)view.findViewById(R.id.elwatan_title);
			TextView desc=(TextView)view.findViewById(R.id.elwatan_date);
			
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			desc.setTypeface(MainActivity.tfArabic);
			// Every row shows the fixed elbilad drawable; no thumbnail is downloaded here.
			iv.setImageResource(R.drawable.elbilad);
			tvTitle.setText(feed.getItem(pos).get_title());
			desc.setText(feed.getItem(pos).get_date());

			return view;
		}

	}
	/**
	 * Downloads the image of the item at pos off the main thread, then shows it in the iv field,
	 * falling back to a fixed drawable when the result is null.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				image = downloadBitmap(feed.getItem(pos).get_image());
			}catch(Exception e){e.printStackTrace();}
			return null;
		}
		@Override
		protected void onPostExecute(Void param) {
			super.onPostExecute(param);

			if(image!=null){
				iv.setImageBitmap(image);
			}
			else{
				iv.setImageResource(R.drawable.masrawy);
			}
		}
	}
	/**
	 * Fetches url with a GET and decodes the body into the image field, then returns that field. A
	 * non-200 status returns null, but a thrown failure or a missing entity returns whatever
	 * bitmap image already held; decodeStream yields null for undecodable data.
	 */
	private Bitmap downloadBitmap(String url) {

		final DefaultHttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);
		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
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
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();  
					}
					// Drains what is left of the entity so the client can release its connection.
					entity.consumeContent();
				}
			}
		} catch (final Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url + e.toString());
		} 
		return image;
	}
	@Override
	public void onDestroy() {
		try{
			// image is null when no bitmap was loaded; the catch absorbs the resulting exception.
			image.recycle();
		}catch(Exception e){}
		System.gc();
		super.onDestroy();
	}

}
