package com.renvovik.enarnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one side-menu entry, with its title and icon taken from the launching intent's extras.
 */
public class SingleItemView extends Activity {
	   // Declare Variables
	   TextView txtcountry;
	   TextView txtpopulation;
	   TextView title;
	   String rank;
	   String country;
	   String population;
	   int flag;
	   ImageView imgflag;
	 
	   
	   
	   /**
	    * "flag" must hold a drawable resource id; when it is absent, the field default 0 is used.
	    * A missing "title" gives null, which TextView shows as empty text.
	    */
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.side_menu_single_item);
	 
	      // Retrieve data from the launching intent
	      Intent i = getIntent();
	      // Get the title
	      rank = i.getStringExtra("title");
	      // Get the results of flag
	      flag = i.getIntExtra("flag", this.flag);
	 
	      // Locate the TextView in the layout
	      title    = (TextView) findViewById(R.id.title);
	 
	      // Locate the ImageView in the layout
	      imgflag = (ImageView) findViewById(R.id.menu_icon);
	 
	      // Load the results into the TextView
	      title.setText(rank);
	 
	      // Load the results into the ImageView
	      imgflag.setImageResource(flag);
	   }
	}
