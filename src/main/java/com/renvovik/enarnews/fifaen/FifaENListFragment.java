/*
 * Shows the news items of the static feed field in a ListView and opens a detail screen when a row
 * is tapped. onCreateView inflates the layout and maps the English font size setting to a text
 * size. It then attaches a CustomListAdapter that reads titles, dates and image URLs from feed.
 * onResume repeats the size mapping and redraws the rows, so a changed setting takes effect.
 * Tapping a row passes the whole feed and the row position to FifaENDetailActivity. The list,
 * adapter, progress view and feed are static, so every instance of the fragment shares them.
 */
package com.renvovik.enarnews.fifaen;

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

public class FifaENListFragment extends SherlockFragment {
	public static ListView lv;
	Application app;
	ImageView abiv;
	Bitmap image;
	ImageView iv;
	/**
	 * Position of the row last bound in getView; ImageViewTask reads it to choose which item's
	 * image to fetch.
	 */
	int pos;
	RelativeLayout ll;
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter = null;
	String feedLink;
	public static LinearLayout progress;
	private float fontSizeNumber;
    public FifaENImageLoader bbcArabicImageLoader;
	TextView tvTitle;
    public static RSSFeed feed;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		final View rootView = inflater.inflate(R.layout.en_cnn_feed_list,
				container, false);

		lv = (ListView) rootView.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) rootView.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) rootView.findViewById(R.id.progress);
		// The screen starts with the progress view shown and the list hidden.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView tv = (TextView) rootView.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfEnglish);
		
		// Order matters because the tests use contains: "extrasmall" also contains "small", so it
		// must be checked first, and "small" then gives 13sp. With no match the size keeps its
		// previous value, which is 0 on first creation.
		if (English_Fragment.enfontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		}else if (English_Fragment.enfontSize.contains("small")) {
			fontSizeNumber = 13;
		}else if (English_Fragment.enfontSize.contains("normal")) {
			fontSizeNumber = 16;
		}else if (English_Fragment.enfontSize.contains("medium")) {
			fontSizeNumber = 19;
		}else if (English_Fragment.enfontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
                Bundle bundle = new Bundle();
                // The whole feed goes into the extras along with the tapped position, so the
                // detail screen receives every item and knows which one was chosen.
                bundle.putSerializable("feed", feed);
                try {
                    Intent intent = new Intent(getActivity(), FifaENDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("FifaENListFragment", "Could not open detail screen", e);
                }

			}
		});
		return rootView;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates with the activity's ActionBarSherlock menu inflater rather than the inflater
        // passed in.
        com.actionbarsherlock.view.MenuInflater menuInflater = this.getSherlockActivity().getSupportMenuInflater();
        menuInflater.inflate(R.menu.main_menu_en, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public void onResume() {

		
		// Re-reads the setting each time the fragment resumes, with the same ordering rule as in
		// onCreateView.
		if (English_Fragment.enfontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		}else if (English_Fragment.enfontSize.contains("small")) {
			fontSizeNumber = 13;
		}else if (English_Fragment.enfontSize.contains("normal")) {
			fontSizeNumber = 16;
		}else if (English_Fragment.enfontSize.contains("medium")) {
			fontSizeNumber = 19;
		}else if (English_Fragment.enfontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		  try {
			  // tvTitle is only the title view of the last row bound, so invalidateViews is what
			  // rebinds every visible row at the new size; the try covers tvTitle being null
			  // before any row has been drawn.
			  tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			  lv.invalidateViews();
		  }catch(Exception e){}
		
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {
		/**
		 * Sets the fragment's layoutInflater and image loader fields, which getView then relies
		 * on.
		 */
		public CustomListAdapter(Activity a) {

			layoutInflater = (LayoutInflater) a.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
            bbcArabicImageLoader =new FifaENImageLoader(a.getApplicationContext());

		}

		public int getCount() {
			int count = 0;
			try {
				// A null feed throws here and counts as zero rows, so the list stays empty until
				// feed is set.
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		public Object getItem(int position) {
			// Returns the position itself rather than a feed item.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			// Stores the position in the fragment-wide pos field, which ImageViewTask later reads.
			pos = position;
			View vi = convertView;

			// A recycled row view is reused and only rebound; a new row is inflated only when none
			// is supplied.
			if (convertView == null) {
				vi = layoutInflater.inflate(R.layout.en_cnn_list_item, null);
			}
			ImageView iv = (ImageView) vi.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) vi.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) vi.findViewById(R.id.elwatan_date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);
            // The image loader fills this row's thumbnail from the item's enclosure URL.
            bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(),iv);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
            return vi;
		}
	}

	/**
	 * Fetches the image for the item at pos off the main thread, then shows it in the fragment's
	 * iv field, falling back to a placeholder drawable when no bitmap was obtained.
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
				iv.setImageResource(R.drawable.google_list);
			}

		}

	}



	/**
	 * Fetches the URL with a blocking GET and decodes the body into the shared image field. Any
	 * status other than 200 returns null. On an exception the request is aborted and the current
	 * value of image is returned, which may be a bitmap from an earlier call.
	 */
	private Bitmap downloadBitmap(String urlString) {
		final DefaultHttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(urlString);

		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + urlString);
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();

					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					// Closing the stream and consuming the entity release the connection whether
					// or not decoding succeeded.
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) { // Could provide a more explicit error message
								// for IOException or IllegalStateException
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + urlString + e.toString());
		}

		return image;
	}

     @Override
    public void onDestroy() {
         // Drops the image loader's cached images when the fragment is destroyed, then asks the VM
         // to collect garbage.
         bbcArabicImageLoader.clearCache();
        System.gc();
        super.onDestroy();
    }

}
