/*
 * Lists the Alam feed as rows of thumbnail, title and date, and starts AlamDetailActivity with the
 * whole feed and the tapped index. The adapter reads the static feed on each call and shows a row
 * per item, or none while feed is null. The list starts hidden behind a progress view. The title
 * size comes from the Arabic_Fragment setting and is mapped again in onResume. The image loader
 * belongs to the adapter, so each onCreateView builds a new one along with the adapter.
 */
package com.renvovik.enarnews.alamtech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

public class AlamListFragment extends SherlockFragment{
	
	// Class variables

    public static RSSFeed feed;

    /**
     * Public static so other classes can reach the adapter, list and progress view; each
     * onCreateView replaces them.
     */
    public static CustomListAdapter adapter;
    public static LinearLayout progress;

    /* ListView */
    public static ListView lv;
    RelativeLayout ll;
    /**
     * Overwritten in each getView with the title view of the row just bound.
     */
    TextView tvTitle;
    ImageView abiv;
    String feedLink;
    
    // Class Variables for font sizes
    private float fontSizeNumber;


    
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true); 

	  View view = inflater.inflate(R.layout.feed_list, container,
	      false);

      lv = (ListView) view.findViewById(R.id.listview);
      lv.setVerticalFadingEdgeEnabled(true);
      ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

      progress = (LinearLayout) view.findViewById(R.id.progress);
      progress.setVisibility(View.VISIBLE);
        
        TextView systemmessage = (TextView) view.findViewById(R.id.textView);
        systemmessage.setTypeface(MainActivity.tfArabic);
      // The list stays hidden until the feed is ready; the progress view shows meanwhile.
      lv.setVisibility(View.INVISIBLE);

      // Map the selected font size setting to a text size

      if(Arabic_Fragment.fontSize.contains("extrasmall")){
          // "extrasmall" is checked first because it also contains "small"; this way it gets 11
          // sp, not 13. Any value matching none of the words leaves the size at 0.
          fontSizeNumber = 11.0f;
      }
      else if(Arabic_Fragment.fontSize.contains("small")){
          fontSizeNumber = 13.0f;
      }else if (Arabic_Fragment.fontSize.contains("normal")){            fontSizeNumber = 16.0f;
      } else if(Arabic_Fragment.fontSize.contains("medium")){            fontSizeNumber = 19.0f;
      }else if (Arabic_Fragment.fontSize.contains("large")){            fontSizeNumber = 22.0f;            }

        // A new adapter also builds a new image loader.
        adapter = new CustomListAdapter(getActivity());
        lv.setAdapter(adapter);



        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index into feed, since rows are bound by position.
                int pos = i;
                Log.d("YOUM7", "in click");
                Bundle bundle = new Bundle();
                // The whole feed is serialized into the intent, and "pos" says which item was
                // chosen.
                bundle.putSerializable("feed", feed);
                try {
                    Log.d("YOUM7", "in try");
                    Intent intent = new Intent(getActivity(), AlamDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("YOUM7", "in catch");
                }


            }
        });

        return view;
    }



    @Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {

		// Inflates the Arabic menu through the Sherlock activity's support inflater, then hands
		// that inflater to super.
		com.actionbarsherlock.view.MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
		menuInflater.inflate(R.menu.main_menu_ar, menu);

		super.onCreateOptionsMenu(menu, menuInflater);   
	
		
	}
    
    
    /**
     * invalidateViews rebinds the visible rows through getView, which is what applies the new size
     * to every title. tvTitle alone covers only the last bound row. Before any row is bound,
     * tvTitle is null and the catch lets onResume continue.
     */
    @Override
    public void onResume() {
    	// Reapply the title font size, the setting may have changed

    	  if(Arabic_Fragment.fontSize.contains("extrasmall")){
    		  fontSizeNumber = 11.0f;
    	  }
    	  else if(Arabic_Fragment.fontSize.contains("small")){
    		  fontSizeNumber = 13.0f;
    	  }else if (Arabic_Fragment.fontSize.contains("normal")){            fontSizeNumber = 16.0f;
    	  } else if(Arabic_Fragment.fontSize.contains("medium")){            fontSizeNumber = 19.0f;
    	  }else if (Arabic_Fragment.fontSize.contains("large")){            fontSizeNumber = 22.0f;            }
    	  
    	try {  
    		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
    		lv.invalidateViews();
    	}catch(Exception ex){
    		
    	}
    		
        super.onResume();
    }
    
    
    // Free memory etc when destroying the fragment

    public void onDestroy() {

      
    	System.gc();
    	
        super.onDestroy();
    }
    
    
    /**
     * Binds rows from the static feed by index; a position is both the item and its id.
     */
    public class CustomListAdapter extends BaseAdapter {


        private LayoutInflater layoutInflater;
        /**
         * Created in the constructor, so each adapter has its own loader.
         */
        public AlamImageLoader youm7ImageLoader;

        public CustomListAdapter(Activity activity) {
            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            youm7ImageLoader=new AlamImageLoader(activity.getApplicationContext());

        }

        @Override
        public int getCount() {
            // A null feed makes getItemCount fail; the catch turns that into 0 rows.
            int count = 0;
            try{
                count = feed.getItemCount();
            }catch (Exception c){
                c.printStackTrace();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the index, not the RSSItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            final int pos = position;

            // Inflates a new row only when the list has none to recycle.
            if (row == null)
                row = layoutInflater.inflate(R.layout.masrawy_list_item, null);

            ImageView imageView = (ImageView) row.findViewById(R.id.thumb);

            tvTitle = (TextView) row.findViewById(R.id.title);
            TextView tvDate = (TextView) row.findViewById(R.id.date);

            // Set the fonts for the title and date
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            tvTitle.setTypeface(MainActivity.tfArabic);
            tvDate.setTypeface(MainActivity.tfArabic);

            // The image URL is the src taken from the item's content:encoded HTML, or an empty
            // string if it had no img. Title and date are set on every bind, so reused rows show
            // the current item's text.
            youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), imageView);
            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText(feed.getItem(pos).get_date());

            return row;

        }
    }
}
