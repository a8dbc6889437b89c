/*
 * Shows the items of the shared static RSSFeed as rows of title and date, and opens
 * ElEthadDetailActivity for a tapped row with the whole feed and the row index. The list starts
 * hidden behind a progress view, and the list, progress view, adapter and feed are static fields
 * shared by every instance. Title text size follows Arabic_Fragment.fontSize, which is read in
 * onCreateView and again in onResume. downloadBitmap and ImageViewTask fetch a thumbnail for the
 * item at pos into the shared image field and put it in iv.
 */
package com.renvovik.enarnews.elethad;

import android.app.Activity;
import android.app.Application;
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

public class ElEthadListFragment extends SherlockFragment {
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter;
	public static RSSFeed feed;
	public static ListView lv;
	public static LinearLayout progress;
	public ElEthadImageLoader elEthadImageLoader; 
	ImageView abiv;
	String feedLink;
	ImageView iv;
	TextView tvTitle;
	int pos;

	Bitmap image;
	private float fontSizeNumber;

	RelativeLayout ll;
	Application app;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);


		View rootView = inflater.inflate(R.layout.elwatan_feed_list, container, false);

		lv = (ListView) rootView.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);;

		ll = (RelativeLayout)rootView.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout)rootView.findViewById(R.id.progress);

		progress.setVisibility(View.VISIBLE);

		TextView tv = (TextView)rootView.findViewById(R.id.textView);

		tv.setTypeface(MainActivity.tfArabic);

		lv.setVisibility(View.INVISIBLE);

		// Order matters because contains is a substring test. "extrasmall" also contains "small",
		// so it is checked first to get 11 rather than 13. If no keyword matches, fontSizeNumber
		// keeps its previous value, which is 0 on a new instance.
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
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);


		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				int pos = arg2;
				Bundle bundle = new Bundle();
				// The detail screen gets the full feed, serialized, plus the tapped index.
				bundle.putSerializable("feed", feed);


				try {
					Intent intent = new Intent(getActivity(),ElEthadDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("ElEthadListFragment", "Could not open detail for position " + pos, e);
				}


			}
		});



		return rootView;
	}

	public class CustomListAdapter extends BaseAdapter  {

		public CustomListAdapter(Activity activity) {
			// The constructor sets the fragment's layoutInflater and image loader fields, so it
			// must run before any row is drawn.
			layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			elEthadImageLoader=new ElEthadImageLoader(activity.getApplicationContext());

		}

		@Override
		public int getCount() {

			// A null feed throws inside the try and yields 0 rows, so the list stays empty until
			// the feed is set.
			int count = 0;
			try{
				count = feed.getItemCount();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return count;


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
		public View getView(final int position, View convertView, ViewGroup parent) {

			View vi=convertView;
			// pos and tvTitle are fragment fields, so after each call they refer to the row bound
			// most recently. ImageViewTask and onResume read these values.
			pos = position;

			if(convertView==null)
				vi = layoutInflater.inflate(R.layout.cnn_list_item, null);


			ImageView iv = (ImageView)vi.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView)vi.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView)vi.findViewById(R.id.elwatan_date);



			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			// Every row, recycled or new, is reset to the default thumbnail here.
			iv.setImageResource(R.drawable.elethad);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());


			return vi;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater mi = getSherlockActivity().getSupportMenuInflater();
		mi.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, mi);

	}

	@Override
	public void onResume() {
		// This repeats the mapping from onCreateView, so a size changed while the fragment was
		// paused takes effect on return.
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
		try {
			// tvTitle is null until a row has been bound, and the catch absorbs that case.
			// invalidateViews redraws the visible rows through getView, which applies the new size
			// to each title.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber );
			lv.invalidateViews();
		} catch (Exception e) {
		}

		super.onResume();
	}


	/**
	 * Makes a blocking GET, so it has to run off the main thread, as it does in ImageViewTask. A
	 * status other than 200 returns null; otherwise the body is decoded into the image field, and
	 * that field is returned.
	 */
	private Bitmap downloadBitmap(String url) {    
		// initilize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();

		//forming a HttpGet request 
		final HttpGet getRequest = new HttpGet(url);
		try {

			HttpResponse response = client.execute(getRequest);

			//check 200 OK for success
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
					// getting contents from the stream 
					inputStream = entity.getContent();

					// decoding stream data back into image Bitmap that android understands
					image = BitmapFactory.decodeStream(inputStream);


				} finally {
					if (inputStream != null) {
						inputStream.close();  
					}
					// The stream is closed first, then the entity is consumed so the response is
					// fully released.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// On any failure the request is aborted, which drops its connection.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url+e.toString()); 
		}

		return image;
	}


	class ImageViewTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Void... unused) {

			try{
				// Uses pos, the position of the row getView bound last, not a position given to
				// the task.
				image = downloadBitmap(feed.getItem(pos).get_image());
			}
			catch (Exception e) {
				e.printStackTrace();
			}


			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// onPostExecute runs on the main thread, so it can update iv. When no bitmap was
			// obtained, the masrawy drawable is shown.
			if(image != null){

				iv.setImageBitmap(image);

			}else{
				iv.setImageResource(R.drawable.masrawy);
			}
		}

	}
	@Override
	public void onDestroy() {
		// Asks for a garbage collection before normal teardown; the runtime may ignore the
		// request.
		System.gc();
		super.onDestroy();
	}

}
