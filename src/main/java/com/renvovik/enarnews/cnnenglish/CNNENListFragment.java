/*
 * Shows the shared static RSS feed as a scrolling list of English headlines with their dates,
 * sized by the English_Fragment.enfontSize setting. onCreateView builds the layout with the
 * progress panel showing and the list hidden, then attaches a CustomListAdapter whose rows read
 * the static feed. Tapping a row opens CNNENDetailActivity with the whole feed and the tapped
 * position. onResume reads the size setting again and redraws the rows, so a changed setting shows
 * on return. The adapter constructor must run before any row is drawn, because it fills the
 * fragment's layoutInflater and cnnImageLoader fields.
 */
package com.renvovik.enarnews.cnnenglish;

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

public class CNNENListFragment extends SherlockFragment {
	/**
	 * Static, so every instance shares one feed; while it is null the adapter reports zero rows.
	 */
	public static  RSSFeed feed ;
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter;
	public static	LinearLayout progress;
	Application app;
	public static ListView lv;
	RelativeLayout ll;
	String feedLink;
	private float fontSizeNumber;
	TextView tvTitle;
	ImageView iv,abiv;
	/**
	 * Position of the row most recently bound by getView; ImageViewTask reads it to pick the item
	 * whose image it fetches.
	 */
	int pos;
	Bitmap image;
	public  CNNENImageLoader cnnImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_cnn_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView progress=(TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfEnglish);

		// Order matters because contains is a substring test: "extrasmall" also contains "small",
		// so it is checked first to give 11 rather than 13. If no word matches, fontSizeNumber
		// keeps its previous value, which is 0 on a fresh fragment.
		if(English_Fragment.enfontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(English_Fragment.enfontSize.contains("small")){
			fontSizeNumber=13;
		}
		else if(English_Fragment.enfontSize.contains("normal")){
			fontSizeNumber=16;
		}
		else if(English_Fragment.enfontSize.contains("medium")){
			fontSizeNumber=19;
		}
		else if(English_Fragment.enfontSize.contains("large")){
			fontSizeNumber=22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				int pos = position;
				Bundle bundle = new Bundle();
				// The whole feed goes to the detail screen as a Serializable extra, with the
				// tapped position under "pos".
				bundle.putSerializable("feed", feed);
				try {
					Intent intent =  new  Intent(getActivity(), CNNENDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);

				}
				catch (Exception e) {
					// If the activity cannot be started, the failure is only logged and the list
					// stays on screen.
					Log.e("CNNENListFragment", "Could not open detail screen", e);
				}
				
				
			}
		});


		return  view;
	}


	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
		// Inflates the English menu through the Sherlock activity's support inflater instead of
		// the inflater passed in.
		MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
		menuInflater.inflate(R.menu.main_menu_en,menu);
		super.onCreateOptionsMenu(menu,menuInflater);		
	}

	public void onResume() {

		if(English_Fragment.enfontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(English_Fragment.enfontSize.contains("small")){
			fontSizeNumber=13;
		}
		else if(English_Fragment.enfontSize.contains("normal")){
			fontSizeNumber=16;
		}
		else if(English_Fragment.enfontSize.contains("medium")){
			fontSizeNumber=19;
		}
		else if(English_Fragment.enfontSize.contains("large")){
			fontSizeNumber=22;
		}
		try{

			// tvTitle is the title of the last row bound by getView. Invalidating all views makes
			// getView run again for each visible row, which reapplies fontSizeNumber to every
			// title. Before any row is bound tvTitle is null, and the exception is swallowed.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}
		catch(Exception e){

		}

		super.onResume();
	}


	/**
	 * Fetches the image of the item at pos on a background thread into the shared image field.
	 * Then, on the UI thread, it shows that image in iv, or the masrawy drawable when nothing was
	 * decoded.
	 */
	class ImageViewTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try{
				// A failure here, such as a null feed, is printed and leaves image unchanged.
				image = downloadBitmap(feed.getItem(pos).get_image());

			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(image!=null){
				iv.setImageBitmap(image);
			}
			else{
				iv.setImageResource(R.drawable.masrawy);
			}
		}


	}

	/**
	 * Performs a blocking HTTP GET, so it must run off the UI thread. A status other than 200
	 * returns null at once. Otherwise the body is decoded into the image field and that field is
	 * returned. On an exception the request is aborted and the field's current value is returned.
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
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url+e.toString()); 
		} 

		return image;
	}

	@Override
	public void onDestroy() {
		System.gc();
		try{
			// Any exception from clearing the loader's cache, such as when the loader was never
			// created, is ignored so that super.onDestroy still runs.
			cnnImageLoader.clearCache();
		}
		catch(Exception e){
			
		}
		super.onDestroy();
	}

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Stores the inflater and a new CNNENImageLoader on the enclosing fragment; the loader is
		 * built from the application context, not the activity.
		 */
		public CustomListAdapter(Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			cnnImageLoader = new CNNENImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int i=0;
			try{
				// Throws when feed is null; the catch turns that into 0 rows.
				i=feed.getItemCount();
			}
			catch(Exception c){
				c.printStackTrace();
			}
			return i;
		}

		@Override
		public Object getItem(int position) {

			// Returns the boxed position, not the feed item.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			pos =position;
			if (convertView == null) {

				// A row is inflated only when no recycled view is offered. A recycled row has its
				// size, fonts, thumbnail and text all set again below, so no stale content
				// remains.
				v = layoutInflater.inflate(R.layout.en_small_list_item, null);
			} 

			ImageView iv = (ImageView) v.findViewById(R.id.elwatan_thumb);
			 tvTitle = (TextView) v.findViewById(R.id.elwatan_title);
			final TextView tvDate = (TextView) v.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
				// Every row shows the fixed cnn drawable as its thumbnail.
				iv.setImageResource(R.drawable.cnn);
			// Needs an item at pos; getCount keeps positions below feed.getItemCount().
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return v;
		}

	}


}
