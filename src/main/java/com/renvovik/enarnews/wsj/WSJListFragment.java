/*
 * Lists the titles and dates of the items in the shared static feed and opens a detail screen for
 * the item that is tapped. onCreateView builds the list with a progress panel shown and the list
 * hidden, applies the English title size, and attaches CustomListAdapter. The adapter reads feed
 * directly and gives zero rows while feed is null. onResume re-reads the font preference and
 * redraws the rows. A bitmap download helper and an AsyncTask write into the shared image, iv and
 * pos fields, and onDestroy clears the image loader's cache.
 */
package com.renvovik.enarnews.wsj;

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

public class WSJListFragment extends SherlockFragment {

	/**
	 * The list, feed, progress panel and adapter are static, so they are shared by every instance
	 * of this fragment.
	 */
	public static ListView lv;
	RelativeLayout ll;
	public static RSSFeed feed;
	TextView tvTitle;
	ImageView iv, abiv;
	Bitmap image;
	int pos;
	public static LinearLayout progress;
	Application app;
	String feedLink;
	private LayoutInflater layoutInflater;
	/**
	 * Created as a side effect of the CustomListAdapter constructor; it stays null until an
	 * adapter is built.
	 */
	public WSJImageLoader cnnImageLoader;
	/**
	 * Title size in sp, derived from the font preference both in onCreateView and again in
	 * onResume.
	 */
	private float fontSizeNumber;

	public static CustomListAdapter adapter; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {              
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_cnn_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll=(RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress=(LinearLayout) view.findViewById(R.id.progress);
		// The progress panel starts visible and the list hidden; nothing in this class switches
		// them.
		progress.setVisibility(View.VISIBLE);
		// This local is the loading label's TextView; it shadows the static progress panel field
		// only inside this method.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfEnglish);
		lv.setVisibility(View.INVISIBLE);
		// Longest word first, because "extrasmall" also contains "small".
		if(English_Fragment.enfontSize.contains("extrasmall")){fontSizeNumber = 11;}
		else if(English_Fragment.enfontSize.contains("small")){fontSizeNumber = 13;}
		else if (English_Fragment.enfontSize.contains("normal")) {fontSizeNumber = 16;}
		else if (English_Fragment.enfontSize.contains("medium")) {fontSizeNumber = 19;}
		else if (English_Fragment.enfontSize.contains("large")) {fontSizeNumber = 22;}
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {

				int pos = arg2;
				Bundle bundle = new Bundle();
				// The whole feed is serialized along with the tapped position, under the keys
				// "feed" and "pos" that WSJDetailFragment reads back from its arguments.
				bundle.putSerializable("feed", feed); // rss is your RSSFeed Object Class
				try {
				Intent intent = new Intent(getActivity(), WSJDetailActivity.class);
				intent.putExtras(bundle);
				intent.putExtra("pos", pos);
				startActivity(intent);
				} catch (Exception e) {Log.e("WSJListFragment", "Could not open detail screen", e);}


			}
		});


		return view;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		MenuInflater infl = getSherlockActivity().getSupportMenuInflater(); 
		// Inflates the main English menu with the Sherlock support inflater, which matches the
		// Sherlock Menu type.
		infl.inflate(R.menu.main_menu_en, menu);

		super.onCreateOptionsMenu(menu, infl);
	}
	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Besides building the adapter, this sets the outer fragment's layoutInflater and
		 * cnnImageLoader, which getView and onDestroy then use.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater =(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cnnImageLoader = new WSJImageLoader(activity.getApplicationContext());
		}

		public int getCount() {
			int size = 0;
			try {
				// A null feed throws here and is caught, so the list shows zero rows until a feed
				// is assigned.
				size = feed.getItemCount();
			}catch (Exception c) {
				c.printStackTrace();
			}
			return size;
		}

		public Object getItem(int location) {
			// Returns the position itself rather than a feed item.
			return location;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;

			// Records the last bound position in the shared pos field, which ImageViewTask reads
			// later.
			pos=position;
			if (view == null) {
				// A recycled row is reused as it is; a new row is inflated only when the list
				// offers none.
				view = layoutInflater.inflate(R.layout.en_small_list_item, null);
			}

			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
			// Every row gets the same bundled logo; no per-item image is loaded here.
			iv.setImageResource(R.drawable.wsj);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return view;
		}


	}


	public void onResume(){
		// Re-reads the preference so a size changed in settings applies when this screen comes
		// back.
		if(English_Fragment.enfontSize.contains("extrasmall")){fontSizeNumber = 11;}
		else if(English_Fragment.enfontSize.contains("small")){fontSizeNumber = 13;}
		else if (English_Fragment.enfontSize.contains("normal")) {fontSizeNumber = 16;}
		else if (English_Fragment.enfontSize.contains("medium")) {fontSizeNumber = 19;}
		else if (English_Fragment.enfontSize.contains("large")) {fontSizeNumber = 22;}
		try{
			// tvTitle is only the last row that was bound, and it is null before any row exists
			// (the catch handles that); invalidateViews rebinds every visible row, so getView
			// applies the new size to all of them.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
			lv.invalidateViews();
		} catch(Exception e) {}
		super.onResume();
	}

	private Bitmap downloadBitmap(String url) {
		//initialize vars
		final DefaultHttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);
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
					// The decoded bitmap goes into the shared image field, which is also what this
					// method returns.
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();  
					}
					// Closing the stream and consuming the entity lets the client release the
					// connection, even when decoding throws.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Could provide a more explicit error message for IOException
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url + e.toString());
		}
		return image;
	}

	/**
	 * Downloads the image for the item at the shared pos index off the main thread, then shows it
	 * in the iv field.
	 */
	class ImageViewTask extends AsyncTask<Void,Void,Void>{
		protected void onPreExecute(){
			super.onPreExecute();
		}
		protected Void doInBackground(Void... params){
			try {
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread; a null download falls back to a bundled
			// drawable.
			if(image!=null)
				iv.setImageBitmap(image);
			else
				iv.setImageResource(R.drawable.masrawy);
		}
	}

	@Override
	public void onDestroy(){
		System.gc();
		try{
			// The loader is null if no adapter was ever built, and the catch absorbs that.
			cnnImageLoader.clearCache();
		} catch (Exception e){/* ignore */}
		super.onDestroy();
	}

}
