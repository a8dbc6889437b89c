/*
 * Shows the items of the static feed as rows with thumbnail, title and date, and opens a detail
 * activity for a tapped row. onCreateView shows the progress view and hides the list. This class
 * never assigns feed or reveals the list itself; both are reachable through the public static
 * fields. The title size follows the font size setting and is applied when rows are bound and
 * again on resume. Creating the adapter also creates the inflater and image loader that getView
 * needs.
 */
package com.renvovik.enarnews.alryad;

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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AlRyadListFragment extends SherlockFragment {
	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	Bitmap image;
	ImageView iv;
	TextView tvTitle;
	RelativeLayout ll;
	Application app;

	public static ListView lv;
	public static LinearLayout progress;
	public static RSSFeed feed;
	/**
	 * Title size in sp; it stays 0 if the setting matches none of the names checked.
	 */
	private float fontSizeNumber;
	public AlRyadImageLoader alRyadImageLoader;
	ImageView abiv;
	int pos;
	String feedLink;

	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		// This local TextView hides the static progress field for the rest of the method; the
		// field still holds the LinearLayout.
		TextView progress =(TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);
		// Order matters because contains is used: 'extrasmall' also contains 'small', so it must
		// be tested first; it gives 11 sp and 'small' gives 13.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
		 	fontSizeNumber = 11f;
		 } else if(Arabic_Fragment.fontSize.contains("small")){
			 fontSizeNumber = 13f;
		 } else if(Arabic_Fragment.fontSize.contains("normal")){
			 fontSizeNumber = 16f;
		 }else if(Arabic_Fragment.fontSize.contains("medium")){
			 fontSizeNumber = 19f;
		 }else if(Arabic_Fragment.fontSize.contains("large")){
			 fontSizeNumber = 22f;
		 }

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int pos = arg2;
				Log.d("YOUM7", "in click");
				Bundle bundle = new Bundle();
				// putSerializable needs RSSFeed to be Serializable; the whole feed travels with
				// the tapped index under the keys 'feed' and 'pos'.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7", "in try");
					Intent i = new Intent(getActivity(),
							AlRyadDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", pos);
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7", "in catch");
				}

			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu,
			com.actionbarsherlock.view.MenuInflater inflater) {
		MenuInflater m = getSherlockActivity().getSupportMenuInflater();
		m.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, m);
	}
	public void onResume(){
		 if(Arabic_Fragment.fontSize.contains("extrasmall")){
			 fontSizeNumber = 11f;
		 } else if(Arabic_Fragment.fontSize.contains("small")){
			 fontSizeNumber = 13f;
		 } else if(Arabic_Fragment.fontSize.contains("normal")){
			 fontSizeNumber = 16f;
		 }else if(Arabic_Fragment.fontSize.contains("medium")){
			 fontSizeNumber = 19f;
		 }else if(Arabic_Fragment.fontSize.contains("large")){
			 fontSizeNumber = 22f;
		 }
		 // tvTitle is the title view of the last bound row and is null before any row is bound, in
		 // which case the exception also skips invalidateViews. Otherwise invalidateViews rebinds
		 // the visible rows, and getView applies the new size to each.
		 try{
		 tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		 lv.invalidateViews();
		 } catch (Exception e) {
			 
		 }
		 super.onResume();
	}
	public class CustomListAdapter extends BaseAdapter {
		/**
		 * Sets the fragment's layoutInflater and alRyadImageLoader fields, so the adapter must
		 * exist before getView runs.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			alRyadImageLoader = new AlRyadImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// While feed is still null the call throws and is caught, so the list shows zero rows
			// until feed is set.
			int size = 0;
			try {
				size = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return size;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself; rows read their data from feed by index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View listItem = convertView;
			// Stores the position and row views in fragment fields that each binding overwrites,
			// so ImageViewTask and onResume see whichever row was bound last.
			pos = position;
			if (listItem == null) {
				listItem = layoutInflater.inflate(R.layout.masrawy_list_item,
						null);
			}

			iv = (ImageView) listItem.findViewById(R.id.thumb);
			tvTitle = (TextView) listItem.findViewById(R.id.title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			alRyadImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return listItem;
		}
	}

	/**
	 * Downloads a bitmap from the given URL.
	 * 
	 * @param imageURL address of the image
	 * @return the decoded bitmap, or null if the server did not answer with 200
	 */
	private Bitmap downloadBitmap(String imageURL) {

		// A new client is made for each call; consumeContent in the finally releases the response
		// body after the stream is closed.
		final HttpClient c = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(imageURL);

		try {
			HttpResponse response = c.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 returns null and leaves the image field untouched.
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + imageURL);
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
			// Could provide a more explicit error message for IOException or
			// IllegalStateException
			getRequest.abort();
			Log.e("ImageDownloader",
					"Something went wrong while"
							+ " retrieving bitmap from " + imageURL
							+ e.toString());
		}
		// Returns the image field. After a success it holds the decoded bitmap, or null if
		// decodeStream could not decode the body. After an exception it still holds its value from
		// before this call.
		return image;
	}

	/**
	 * Downloads the image of the item at pos off the main thread, then on the main thread puts it
	 * into iv, or the default drawable if nothing came back. It relies on pos and iv still
	 * pointing at the intended row.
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
	@Override
	public void onDestroy() {
		// alRyadImageLoader is null if the adapter was never created; the catch covers that case.
		try {
			alRyadImageLoader.clearCache();
		} catch (Exception e){}
		System.gc();
		super.onDestroy();
	}
}
