/*
 * Shows the feed held in the static feed field as a list of rows with thumbnail, title and date,
 * and opens AlSharkAlAwsatDetailActivity for a tapped row. onCreateView shows the progress view,
 * hides the list and installs CustomListAdapter. Nothing in this class assigns feed or makes the
 * list visible, so the static feed, lv, adapter and progress fields are what other code reaches to
 * fill and show it. The title size comes from Arabic_Fragment.fontSize and is applied on every row
 * bind, so onResume only recomputes it and rebinds the rows.
 */
package com.renvovik.enarnews.alsharkalawsat;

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
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

public class AlSharkAlAwsatListFragment extends SherlockFragment {

     public static RSSFeed feed;
     public static ListView lv;
     public static CustomListAdapter adapter;
     /**
      * Title text size in sp; stays 0 until one of the fontSize names matches.
      */
     private float fontSizeNumber;
     String feedLink;
     public static LinearLayout progress; 
     RelativeLayout ll;
     TextView tvTitle;
     ImageView abiv;


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
	    View view = inflater.inflate(R.layout.feed_list, container, false);
        lv = (ListView) view.findViewById(R.id.listview);

        lv.setVerticalFadingEdgeEnabled(true);
        ll =(RelativeLayout) view.findViewById(R.id.masrawy_ll);
        progress =    (LinearLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
         TextView tv =(TextView) view.findViewById(R.id.textView);
         tv.setTypeface(MainActivity.tfArabic);
				lv.setVisibility(View.INVISIBLE);
        // "extrasmall" is tested first because contains("small") would also match it. For example,
        // "extrasmall" gives 11 and "small" gives 13. A value matching none of the names leaves
        // the size unchanged.
        if(Arabic_Fragment.fontSize.contains("extrasmall"))
          {
                fontSizeNumber = 11;
            }
            else if(Arabic_Fragment.fontSize.contains("small")){fontSizeNumber = 13;}
            else if(Arabic_Fragment.fontSize.contains("normal")){fontSizeNumber = 16;}
            else if(Arabic_Fragment.fontSize.contains("medium")){fontSizeNumber = 19;}
            else if(Arabic_Fragment.fontSize.contains("large")) {fontSizeNumber = 22;}
       
        adapter = new CustomListAdapter(getActivity());
        lv.setAdapter(adapter);
        
                 
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View arg1,
        	int arg2, long arg3){
      int pos = arg2;
      Log.d("YOUM7","in click");
   
      Bundle b = new Bundle();
      // The whole feed travels in the Intent as a Serializable, together with the tapped position
      // as pos. That position indexes the same item list the adapter reads.
      b.putSerializable("feed", feed);

      Intent i;
      try{
          Log.d("YOUM7","in try");
          i = new Intent(getActivity(), AlSharkAlAwsatDetailActivity.class);
          i.putExtras(b);
          i.putExtra("pos", pos);
          startActivity(i);
           }

           catch(Exception e)
           {
               e.printStackTrace();
                Log.d("YOUM7","in catch");
           }  
        }
     });
       
    return view;

    }
    
    
    /**
     * Adapter over the static feed, using each row position directly as the item index.
     */
    public class CustomListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        public AlSharkAlAwsatImageLoader youm7ImageLoader ; 
       
        public CustomListAdapter(Activity activity) {
            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One loader is built per adapter and shared by every row.
        youm7ImageLoader = new AlSharkAlAwsatImageLoader(activity.getApplicationContext());
        }
      
        
       
        @Override
        public int getCount() {
            int count =0;
        // feed is null until it is assigned elsewhere; catching the exception makes the list
        // report zero rows instead of failing.
        try{ count =feed.getItemCount();}
        catch (Exception c){
        	c.printStackTrace();	
        }
        return count;

        }
      
        @Override
        public Object getItem(int pos) {
            // Returns the position itself, not the RSSItem; item data is read from feed directly.
            return pos;
        }



        
        @Override
        public long getItemId(int position) {
            return position;
        }
     
        @Override
       public View getView(int pos, View convertView, ViewGroup parent) {
            ImageView iv;
            View view = convertView;

            // Rows are recycled: a non-null convertView is reused with its old contents, so every
            // field below must be set again on each call.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
            }
            iv = (ImageView) view.findViewById(R.id.thumb);

            // tvTitle is a fragment field, so after each bind it points at the title of the most
            // recently bound row; onResume uses it.
            tvTitle = (TextView) view.findViewById(R.id.title);
            TextView tvDate = (TextView) view.findViewById(R.id.date);
                
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
                
            tvTitle.setTypeface(MainActivity.tfArabic);
            tvDate.setTypeface(MainActivity.tfArabic);
            // The image URL and the target view go to the shared loader, which does the fetching
            // and displaying.
            youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText(feed.getItem(pos).get_date());
           
            return view;
        }
       
    }
 @Override
public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu with the Sherlock activity's support inflater instead of the inflater
        // passed in.
        com.actionbarsherlock.view.MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater(); 
        inflater2.inflate(R.menu.main_menu_ar, menu); 
        super.onCreateOptionsMenu(menu, inflater2);
	}

		  
	@Override
	public void onResume() {
	        // Same mapping as in onCreateView, repeated so a font-size change made while the
	        // fragment was paused applies on return.
	        if(Arabic_Fragment.fontSize.contains("extrasmall"))
                {
                        fontSizeNumber = 11;
                    }
                    else if(Arabic_Fragment.fontSize.contains("small")){fontSizeNumber = 13;}
                    else if(Arabic_Fragment.fontSize.contains("normal")){fontSizeNumber = 16;}
                    else if(Arabic_Fragment.fontSize.contains("medium")){fontSizeNumber = 19;}
                    else if(Arabic_Fragment.fontSize.contains("large")) {fontSizeNumber = 22;}
                // Before any row is bound, tvTitle is null and this throws; the empty catch then
                // skips the refresh. invalidateViews makes the list call getView again for its
                // visible rows, which applies the new size to every row, not only tvTitle.
                try {
					tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			      lv.invalidateViews();//force the list to refresh and call the adapter's getView method again
				} catch (Exception e) {
				}

		super.onResume();
	}
	
	  @Override
	   public void onDestroy() {
	      // Only requests a garbage collection; the runtime may ignore it.
	      System.gc(); 
	      super.onDestroy();
	   }

}
