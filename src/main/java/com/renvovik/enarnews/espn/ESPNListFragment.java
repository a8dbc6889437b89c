/*
 * Lists feed headlines. onCreateView shows a progress panel with the list hidden and attaches an
 * adapter that reads the static feed; a row click opens the detail screen with the whole feed and
 * the tapped index. Each row shows the item's title and date with a fixed thumbnail, and the title
 * size comes from the font-size preference, which onResume reads again so that a changed setting
 * reaches the rows. The adapter stores the last bound position and title view in fragment fields,
 * which onResume and the image task read. A separate background task and HTTP helper can download
 * an item's image into a shared bitmap field.
 */
package com.renvovik.enarnews.espn;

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

public class ESPNListFragment extends SherlockFragment{
	
	/**
	 * The list, feed, adapter and progress panel are static, so they are shared by all instances
	 * and reachable from other classes.
	 */
	public static ListView lv;
	public static RSSFeed feed; 

	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	public static LinearLayout progress;
	ImageView abiv;
	Bitmap image;
	String feedLink;
	public ESPNImageLoader cnnImageLoader;
	private float fontSizeNumber;
	RelativeLayout ll;
	ImageView iv;
	TextView tvTitle;
	Application app;
	int pos;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.en_cnn_feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		// The list starts hidden behind the progress panel.
		lv.setVisibility(View.INVISIBLE);
		// This local TextView shadows the progress field; only its typeface is set.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfEnglish);
		// Same order-sensitive mapping as in onResume: "extrasmall" is tested before "small"
		// because contains would also match it, and a value that matches none of the words leaves
		// 0.
		if (English_Fragment.enfontSize.contains("extrasmall"))
			fontSizeNumber = 11;
		else if (English_Fragment.enfontSize.contains("small"))
			fontSizeNumber = 13;
		else if (English_Fragment.enfontSize.contains("normal"))
				fontSizeNumber = 16;
		else if (English_Fragment.enfontSize.contains("medium"))
					fontSizeNumber = 19;
		else if (English_Fragment.enfontSize.contains("large"))
						fontSizeNumber = 22;

		

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	       
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos = arg2;
				Bundle bundle = new Bundle();
				// The whole feed is serialized into the intent under "feed", with the index under
				// "pos", the same keys ESPNDetailFragment reads from its arguments.
				bundle.putSerializable("feed", feed);
				
				try {
					Intent intent = new Intent(getActivity(), ESPNDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					// If the detail screen fails to start, the error is logged and the list stays
					// as it is.
					Log.e("ESPNListFragment", "Could not open detail screen", e);
				}

			}
			
		});
		return view;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	MenuInflater menuinflater = getSherlockActivity().getSupportMenuInflater();
	menuinflater.inflate(R.menu.main_menu_en, menu);
	super.onCreateOptionsMenu(menu, menuinflater);
	}
	
	@Override
	public void onResume() {
		// Reads the preference again each time the fragment resumes, so a size changed in settings
		// is applied to the rows.
		if (English_Fragment.enfontSize.contains("extrasmall"))
			fontSizeNumber = 11;
		else if (English_Fragment.enfontSize.contains("small"))
			fontSizeNumber = 13;
		else if (English_Fragment.enfontSize.contains("normal"))
				fontSizeNumber = 16;
		else if (English_Fragment.enfontSize.contains("medium"))
					fontSizeNumber = 19;
		else if (English_Fragment.enfontSize.contains("large"))
						fontSizeNumber = 22;
		try{
			// tvTitle is only the last row view bound, so invalidateViews redraws every visible
			// row, and getView sets each title to the new size. Before any row is bound, tvTitle
			// is null and the empty catch skips both calls.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}
		catch(Exception e){
			
		}
		
		
		super.onResume();
	}
	
	/**
	 * Adapter over the static feed. Its constructor also sets the fragment's layoutInflater and
	 * image loader, so it must be built before any row is drawn.
	 */
	public class CustomListAdapter extends BaseAdapter {
		

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cnnImageLoader = new ESPNImageLoader(
					activity.getApplicationContext());

		}

		public int getCount() {
			int count = 0;
			
			try {
				// If feed is still null, the exception is caught and the list shows 0 rows instead
				// of failing.
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
	

		}

		public Object getItem(int position) {

			// Returns the position itself, not the item.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent

		) {

			View view = null;
			// Stores the position in the fragment field that ImageViewTask reads, so that task
			// sees whichever row was bound last.
			pos = position;
			// Recycled row views are reused; a new one is inflated only when none is offered.
			if (convertView == null) {
				view = layoutInflater.inflate(R.layout.en_small_list_item, null);
			} else {
				view = convertView;
			}
			ImageView iv = (ImageView) view.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) view.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
			
			// Every row shows the same fixed thumbnail.
			iv.setImageResource(R.drawable.espn);
			
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			
	      
	        return view;
		}

	}
	/**
	 * Downloads the image of the item at pos off the main thread and shows it in the fragment's iv
	 * field, falling back to a fixed drawable when the download yields null.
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
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.masrawy);

			}

		}

	}
	/**
	 * Fetches url with a GET and decodes the body into the shared image field. Any status other
	 * than 200, such as 404, logs a warning and returns null without decoding.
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
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting the request drops the connection after any failure; the method then returns
			// the current value of the image field.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}

		return image;
	}
	public void onDestroy() {
		// Asks the VM to collect garbage, then clears the image loader cache. A failure to clear,
		// including when the loader was never created, is ignored.
		System.gc();
		try {
			cnnImageLoader.clearCache();
		} catch (Exception e) {
			
		}
		super.onDestroy();
	}
}
