/*
 * Lets the user pick Arabic news sources from grouped, collapsible check boxes, restores an
 * earlier choice and passes the picked names to a reordering screen. onCreate reads the name list
 * stored under "order" through loadArray, looks up the boxes, wires the save button, the section
 * headers and the select-all box, and then ticks every box whose name is in that list. The save
 * button turns ticked boxes back into names and starts TestBedDSLV for a result, and a RESULT_OK
 * reply closes this screen. A back press with nothing stored writes a default list through
 * saveArray. Each source name string is the only link between saving, restoring and that default
 * list, so it must be spelled the same in all three places.
 */
package com.renvovik.enarnews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.renvovik.enarnews.reorder.TestBedDSLV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectArabicSources extends SherlockActivity {


	
	Button saveRss;
	/**
	 * Names loaded from the "order" preference list in onCreate. The restore block reads it, and
	 * onBackPressed fills and stores it only when it came back empty. The save button never
	 * updates it, so it shows the stored state, not the current ticks.
	 */
	public ArrayList<String> saved;
	CheckBox selectAllSources;
	/**
	 * One box per source, grouped by section. Each is set in initializeChkBoxes and tied to one
	 * name string in the save handler, the restore block and the select-all listener.
	 */
	CheckBox elcinema, mawaly,elMasryElYoum,elWatanEgy,youm7,rasd,akhbarak,masrawy,sadaElBalad,elDostor,elnahar,elshorouk,elbilad;
	CheckBox gololy,filfan;
	CheckBox sharkawsat,cnn,bbc,alhurra;
	CheckBox fifa,jscSport,filGoal,yallaKora,goal,elhaddaf;
	CheckBox electrony,alamTech,ardroid,teqnya;
	CheckBox nilemotors,saudiShift;
	CheckBox elEthad, elBayan,emiratestoday;
	CheckBox jsc,alanbaa;
	CheckBox okaz, alReyad, sada,weeam,alshark;
	CheckBox alMadina,elWatanKu,agel;
	CheckBox alhayah,korabia,eurosport;
	
	
	/**
	 * For each section, the ImageView shows the expand or collapse icon, the LinearLayout holds
	 * that section's boxes and the RelativeLayout is the header that takes the tap.
	 */
	ImageView egySourcesBtn, sportsBtn, londonSourcesBtn,fanBtn,techBtn, UAESourcesBtn,qatarSourcesBtn,SASourcesBtn,KUSourcesBtn,carsBtn,algeriaSourcesBtn;
	LinearLayout egySources, sportsSources,londonSources,UAESources,qatarSources,SASources,techSources, KUSources, fanSources,carsSources,algeriaSources;
	RelativeLayout egySourcesClick, sportSourcesClick,londonSourcesClick,UAESourcesClick,qatarSourcesClick,SASourcesClick,techSourcesClick, KUSourcesClick, fanSourcesClick,carsSourcesClick,algeriaSourcesClick;
	
	/**
	 * Each flag records whether its section is currently shown. All start true, so the first tap
	 * on a header hides that section and shows the expand icon.
	 */
	boolean egySourcesCheck=true, londonSourcesCheck=true, UAESourcesCheck=true, qatarSourcesCheck=true, SASourcesCheck=true, KUSourcesCheck=true, sportSourcesCheck=true,techSourcesCheck=true, fanSourcesCheck=true, carsSourcesCheck=true, algeriaSourcesCheck=true;
	
	/**
	 * Rebuilt from the ticked boxes on each save tap and sent to TestBedDSLV as the
	 * "listofsources" extra.
	 */
	public  ArrayList<String> userSources= new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_arabic_sources);
		// When "order" was never saved, loadArray returns a zero-length array, so saved starts
		// empty, the restore block ticks nothing and onBackPressed will later write the default
		// list.
		List<String> orderList = Arrays.asList(loadArray("order", getApplicationContext()));
		 // The list is copied into an ArrayList because Arrays.asList gives a fixed-size view.
		 // onBackPressed calls add on saved, and that view would throw
		 // UnsupportedOperationException.
		 saved = new ArrayList<String>(orderList);
		 
		// The check boxes must be looked up before the listeners are attached and before the
		// restore block below. Both dereference these fields, and a lookup not yet done leaves
		// them null.
		initializeChkBoxes();
		// Button and section listeners are attached on the UI thread, before the restore block.
		runOnUiThread(new Runnable() {
		    // onCreate already runs on the UI thread, and in that case Activity.runOnUiThread
		    // calls run at once instead of posting it. This is why everything here is wired before
		    // the restore block that follows.
		    public void run() {
		    	//Save sources button
		    	saveRss = (Button)findViewById(R.id.saveRSS);
		    	// Save handler: collects the names of the ticked boxes, refuses an empty choice
		    	// and otherwise opens the reordering screen.
		    	saveRss.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Cleared first so a second tap, for example after coming back from
					// TestBedDSLV without RESULT_OK, does not repeat names from the earlier tap.
					userSources.clear();
					// The order of these tests fixes the order of names handed on. If only youm7
					// and bbc are ticked, the list holds the youm7 name first and the bbc name
					// second, whatever order they were ticked in.
					if (elMasryElYoum.isChecked())
					{userSources.add("المصري اليوم");}
					if (elWatanEgy.isChecked())
					{userSources.add("جريدة الوطن المصرية");}
					if (youm7.isChecked())
					{userSources.add("اليوم السابع");}
					if (rasd.isChecked())
					{userSources.add("شبكة رصد الإخبارية");}
					if (akhbarak.isChecked())
					{userSources.add("موقع اخبارك");}
					if (elDostor.isChecked())
					{userSources.add("جريدة الدستور");}
					if (masrawy.isChecked())
					{userSources.add("موقع مصراوي");}
					if (sadaElBalad.isChecked())
					{userSources.add("صدى البلد");}
					if (sharkawsat.isChecked())
					{userSources.add("الشرق الاوسط");}
					if (alhurra.isChecked())
					{userSources.add("الحرة");}
					if (bbc.isChecked())
					{userSources.add("شبكة بي بي سي");}
					if (cnn.isChecked())
					{userSources.add("شبكة سي إن إن");}
					if (elEthad.isChecked())
					{userSources.add("الاتحاد");}
					if (elBayan.isChecked())
					{userSources.add("البيان");}
					if (emiratestoday.isChecked())
					{userSources.add("الإمارات اليوم");}
					if (jsc.isChecked())
					{userSources.add("قناة الجزيرة");}
					if (okaz.isChecked())
					{userSources.add("صحيفة عكاظ");}
					if (alReyad.isChecked())
					{userSources.add("جريدة الرياض");}
					if (sada.isChecked())
					{userSources.add("صحيفة صدي الإلكترونية");}
					if (weeam.isChecked())
					{userSources.add("صحيفة الوئام الالكترونية");}
					if (alMadina.isChecked())
					{userSources.add("جريدة المدينة");}
					if (elWatanKu.isChecked())
					{userSources.add("جريدة الوطن الإلكترونية");}
					if (filGoal.isChecked())
					{userSources.add("في الجول");}
					if (yallaKora.isChecked())
					{userSources.add("يالا كورة");}
					if (goal.isChecked())
					{userSources.add("جول");}
					if (alamTech.isChecked())
					{userSources.add("عالم التقنية");}
					if (electrony.isChecked())
					{userSources.add("إلكتروني");}
					if (teqnya.isChecked())
					{userSources.add("التقنية بلا حدود");}
					if (ardroid.isChecked())
					{userSources.add("اردرويد");}
					if (alhayah.isChecked())
					{userSources.add("الحياة");}
					if (alanbaa.isChecked())
					{userSources.add("الانباء");}
					if (eurosport.isChecked())
					{userSources.add("يوروسبورت عربية");}
					if (fifa.isChecked())
					{userSources.add("فيفا");}
					if (korabia.isChecked())
					{userSources.add("كورابيا");}
					if (elhaddaf.isChecked())
					{userSources.add("الهداف");}
					if (jscSport.isChecked())
					{userSources.add("الجزيرة الرياضية");}
					if (filfan.isChecked())
					{userSources.add("في الفن");}
					if (gololy.isChecked())
					{userSources.add("جولولي");}
					if (elcinema.isChecked())
					{userSources.add("السينيما.كوم");}
					if (mawaly.isChecked())
					{userSources.add("موالي");}
					if (saudiShift.isChecked())
					{userSources.add("سعودي شفت");}
					if (nilemotors.isChecked())
					{userSources.add("نايل موتورز");}
					if (alshark.isChecked())
					{userSources.add("صحيفة الشرق");}
					if (agel.isChecked())
					{userSources.add("صحيفة عاجل الإلكترونية");}
					if (elnahar.isChecked())
					{userSources.add("النهار الجديد");}
					if (elshorouk.isChecked())
					{userSources.add("الشروق أون لاين");}
					if (elbilad.isChecked())
					{userSources.add("البلاد");}
					// With nothing ticked, a toast asks for at least one source and the screen
					// stays open.
					if (userSources.isEmpty())
					{Toast.makeText(getApplicationContext(), "يجب عليك اخايار مصدر واحد على الاقل", Toast.LENGTH_LONG).show();
					}
					if (!userSources.isEmpty()){
				    	// Request code 0 is used, but onActivityResult does not check it.
				    	Intent i = new Intent(SelectArabicSources.this, TestBedDSLV.class);
				    	 i.putStringArrayListExtra("listofsources",userSources);
				    	 startActivityForResult(i, 0);
				    }

					
				}
			});
		    	//Egypt Click Functions
		    	egySourcesBtn=(ImageView)findViewById(R.id.egySourcesBtn);
		    	egySources=(LinearLayout)findViewById(R.id.egySources);
		    	egySourcesClick=(RelativeLayout)findViewById(R.id.egySourcesClick);
				// Egypt header tap: shows or hides that section and switches the icon to match.
				egySourcesClick.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// When reached, the else-if test below always holds, so each tap flips the
						// section exactly one way. The collapse icon marks an open section, the
						// expand icon a hidden one.
						if (!egySourcesCheck)
						{
							egySourcesCheck=true;
							egySources.setVisibility(View.VISIBLE);
	                       egySourcesBtn.setBackgroundDrawable(getResources().getDrawable(
	                     		  R.drawable.collapse));
				         }
				        else if(egySourcesCheck)
						{
				        	egySourcesCheck=false;
				        	egySources.setVisibility(View.GONE);
				        	egySourcesBtn.setBackgroundDrawable(getResources().getDrawable(
					                      		  R.drawable.expand));
						}
					}
				});
				//London Click Functions
				londonSourcesBtn=(ImageView)findViewById(R.id.londonSourcesBtn);
				londonSources=(LinearLayout)findViewById(R.id.londonSources);
				londonSourcesClick=(RelativeLayout)findViewById(R.id.londonSourcesClick);
				// London header: same toggle as Egypt, driven by londonSourcesCheck.
				londonSourcesClick.setOnClickListener(new View.OnClickListener() {				
					@Override
					public void onClick(View v) {
						if (!londonSourcesCheck)
						{
							londonSourcesCheck=true;
							londonSources.setVisibility(View.VISIBLE);
							londonSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (londonSourcesCheck)
						{
							londonSourcesCheck=false;
							londonSources.setVisibility(View.GONE);
							londonSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
						}		
					}
				});
				UAESourcesBtn=(ImageView)findViewById(R.id.UAESourcesBtn);
				UAESources=(LinearLayout)findViewById(R.id.UAESources);
				UAESourcesClick=(RelativeLayout)findViewById(R.id.UAESourcesClick);
				// UAE header: same toggle, driven by UAESourcesCheck.
				UAESourcesClick.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (!UAESourcesCheck)
						{
							UAESourcesCheck=true;
							UAESources.setVisibility(View.VISIBLE);
							UAESourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (UAESourcesCheck)
						{
							UAESourcesCheck=false;
							UAESources.setVisibility(View.GONE);
							UAESourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));

						}
						
					}
				});
				qatarSourcesBtn=(ImageView)findViewById(R.id.qatarSourcesBtn);
				qatarSources=(LinearLayout)findViewById(R.id.qatarSources);
				qatarSourcesClick=(RelativeLayout)findViewById(R.id.qatarSourcesClick);
				// Qatar header: same toggle, driven by qatarSourcesCheck.
				qatarSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!qatarSourcesCheck)
						{
							qatarSourcesCheck=true;
							qatarSources.setVisibility(View.VISIBLE);
							qatarSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (qatarSourcesCheck)
						{
							qatarSourcesCheck=false;
							qatarSources.setVisibility(View.GONE);
							qatarSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
						}	
					}
				});
				SASourcesBtn=(ImageView)findViewById(R.id.SASourcesBtn);
				SASources=(LinearLayout)findViewById(R.id.SASources);
				SASourcesClick=(RelativeLayout)findViewById(R.id.SASourcesClick);
				// Saudi header: same toggle, driven by SASourcesCheck.
				SASourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!SASourcesCheck)
						{
							SASourcesCheck=true;
							SASources.setVisibility(View.VISIBLE);
							SASourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (SASourcesCheck)
						{
							SASourcesCheck=false;
							SASources.setVisibility(View.GONE);
							SASourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
						}
					}
				});
				KUSourcesBtn=(ImageView)findViewById(R.id.kuSourcesBtn);
				KUSources=(LinearLayout)findViewById(R.id.kuSources);
				KUSourcesClick=(RelativeLayout)findViewById(R.id.kuSourcesClick);
				// Kuwait header: same toggle. Its view ids use the lower-case "ku" prefix, not the
				// field spelling.
				KUSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!KUSourcesCheck)
						{
							KUSourcesCheck=true;
							KUSources.setVisibility(View.VISIBLE);
							KUSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (KUSourcesCheck)
						{
							KUSourcesCheck=false;
							KUSources.setVisibility(View.GONE);
							KUSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
							
						}
					}
				});
				sportsBtn=(ImageView)findViewById(R.id.arsportsBtn);
				sportsSources=(LinearLayout)findViewById(R.id.arSportsSources);
				sportSourcesClick=(RelativeLayout)findViewById(R.id.arsportsSourcesClick);
				// Sports header: same toggle, using the "ar"-prefixed sports view ids.
				sportSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!sportSourcesCheck)
						{
							sportSourcesCheck=true;
							sportsSources.setVisibility(View.VISIBLE);
							  sportsBtn.setBackgroundDrawable(getResources().getDrawable(
                     		  R.drawable.collapse));
						}
						else if (sportSourcesCheck)
						{
							sportSourcesCheck= false;
							sportsSources.setVisibility(View.GONE);
							sportsBtn.setBackgroundDrawable(getResources().getDrawable(
				                      		  R.drawable.expand));
						}
					}
				});
				
				techBtn=(ImageView)findViewById(R.id.arTechBtn);
				techSources=(LinearLayout)findViewById(R.id.arTechSources);
				techSourcesClick=(RelativeLayout)findViewById(R.id.arTechSourcesClick);
				// Tech header: same toggle, driven by techSourcesCheck.
				techSourcesClick.setOnClickListener(new View.OnClickListener() {				
					@Override
					public void onClick(View v) {
						if (!techSourcesCheck)
						{
							techSourcesCheck=true;
							techSources.setVisibility(View.VISIBLE);
							techBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
					}
						else if (techSourcesCheck)
						{
							techSourcesCheck= false;
							techSources.setVisibility(View.GONE);
							techBtn.setBackgroundDrawable(getResources().getDrawable(
				                      		  R.drawable.expand));
						}
							
					}
				});
				
				fanBtn=(ImageView)findViewById(R.id.fanBtn);
				fanSources=(LinearLayout)findViewById(R.id.fanSources);
				fanSourcesClick=(RelativeLayout)findViewById(R.id.fanSourcesClick);
				// Entertainment header: same toggle, driven by fanSourcesCheck.
				fanSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!fanSourcesCheck)
						{
							fanSourcesCheck=true;
							fanSources.setVisibility(View.VISIBLE);
							  fanBtn.setBackgroundDrawable(getResources().getDrawable(
                     		  R.drawable.collapse));
					}
						else if (fanSourcesCheck)
						{
							fanSourcesCheck= false;
							fanSources.setVisibility(View.GONE);
							fanBtn.setBackgroundDrawable(getResources().getDrawable(
				                      		  R.drawable.expand));
						}
						
					}
				});
				carsBtn=(ImageView)findViewById(R.id.carsBtn);
				carsSources=(LinearLayout)findViewById(R.id.carsSources);
				carsSourcesClick=(RelativeLayout)findViewById(R.id.carsSourcesClick);
				// Cars header: same toggle, driven by carsSourcesCheck.
				carsSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!carsSourcesCheck)
						{
							carsSourcesCheck=true;
							carsSources.setVisibility(View.VISIBLE);
							carsBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if(carsSourcesCheck)
						{
							carsSourcesCheck=false;
							carsSources.setVisibility(View.GONE);
							carsBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
						}
					}
				});
				algeriaSourcesBtn=(ImageView)findViewById(R.id.algeriaSourcesBtn);
				algeriaSources=(LinearLayout)findViewById(R.id.algeriaSources);
				algeriaSourcesClick=(RelativeLayout)findViewById(R.id.algeriaSourcesClick);
				// Algeria header: same toggle, driven by algeriaSourcesCheck.
				algeriaSourcesClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!algeriaSourcesCheck)
						{
							algeriaSourcesCheck=true;
							algeriaSources.setVisibility(View.VISIBLE);
							algeriaSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
						}
						else if (algeriaSourcesCheck)
						{
							algeriaSourcesCheck=false;
							algeriaSources.setVisibility(View.GONE);
							algeriaSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
						}
					}
				});
				
				// Ticking the select-all box ticks every source box, and unticking it clears every
				// source box, including ones the restore block ticked. Changing a single box never
				// touches select-all, so select-all can stay ticked while some sources are
				// cleared.
				selectAllSources.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The restore block below sets only single boxes, never select-all, so
						// this listener does not fire during the restore even though it is already
						// attached.
						if (isChecked)
						{ elMasryElYoum.setChecked(true);elWatanEgy.setChecked(true);youm7.setChecked(true);
						rasd.setChecked(true);akhbarak.setChecked(true);masrawy.setChecked(true);sadaElBalad.setChecked(true);
						bbc.setChecked(true);cnn.setChecked(true);elEthad.setChecked(true);elBayan.setChecked(true);jsc.setChecked(true);
						okaz.setChecked(true);alReyad.setChecked(true);sada.setChecked(true);weeam.setChecked(true);alMadina.setChecked(true);
						elWatanKu.setChecked(true);filGoal.setChecked(true);yallaKora.setChecked(true);goal.setChecked(true);alamTech.setChecked(true);
						electrony.setChecked(true);alhayah.setChecked(true);alanbaa.setChecked(true);emiratestoday.setChecked(true);sharkawsat.setChecked(true);
						alhurra.setChecked(true);eurosport.setChecked(true);fifa.setChecked(true);jscSport.setChecked(true);elDostor.setChecked(true);
						filfan.setChecked(true);elcinema.setChecked(true);
						gololy.setChecked(true);saudiShift.setChecked(true);nilemotors.setChecked(true);teqnya.setChecked(true);
						ardroid.setChecked(true);alshark.setChecked(true);korabia.setChecked(true);agel.setChecked(true);
						mawaly.setChecked(true);elhaddaf.setChecked(true);
						elnahar.setChecked(true);elshorouk.setChecked(true);
						elbilad.setChecked(true);}
                             else if (!isChecked){
                            	 elMasryElYoum.setChecked(false);elWatanEgy.setChecked(false);youm7.setChecked(false);
         						rasd.setChecked(false);akhbarak.setChecked(false);masrawy.setChecked(false);sadaElBalad.setChecked(false);
         						bbc.setChecked(false);cnn.setChecked(false);elEthad.setChecked(false);elBayan.setChecked(false);jsc.setChecked(false);
         						okaz.setChecked(false);alReyad.setChecked(false);sada.setChecked(false);weeam.setChecked(false);alMadina.setChecked(false);
         						elWatanKu.setChecked(false);filGoal.setChecked(false);yallaKora.setChecked(false);goal.setChecked(false);alamTech.setChecked(false);
         						electrony.setChecked(false);alhayah.setChecked(false);alanbaa.setChecked(false);emiratestoday.setChecked(false);sharkawsat.setChecked(false);
         						alhurra.setChecked(false);eurosport.setChecked(false);fifa.setChecked(false);jscSport.setChecked(false);elDostor.setChecked(false);
         						elcinema.setChecked(false);filfan.setChecked(false);
         						gololy.setChecked(false);saudiShift.setChecked(false);nilemotors.setChecked(false);teqnya.setChecked(false);
         						ardroid.setChecked(false);alshark.setChecked(false);korabia.setChecked(false);agel.setChecked(false);
         						mawaly.setChecked(false);
         						elhaddaf.setChecked(false);
         						elnahar.setChecked(false);elshorouk.setChecked(false);
         						elbilad.setChecked(false);
                            	 
                                   
                             }
						
					}
				});
			
				


		    }});
		
		//SAVED
		if (saved.contains("المصري اليوم"))
		{
			// Each test needs an exact match of a name in saved. A name that is absent or spelled
			// differently leaves its box as the layout defines it. The block only ticks boxes and
			// never clears them.
			elMasryElYoum.setChecked(true);
		}
			if (saved.contains("جريدة الوطن المصرية"))
		{
				elWatanEgy.setChecked(true);
			}
				if (saved.contains("اليوم السابع"))
		{
					youm7.setChecked(true);
				}
					if (saved.contains("شبكة رصد الإخبارية"))
		{
						rasd.setChecked(true);
					}
						if (saved.contains("موقع اخبارك"))
		{
						akhbarak.setChecked(true);
					}
						if (saved.contains("موقع مصراوي"))
						{
							masrawy.setChecked(true);
						}
							if (saved.contains("صدى البلد"))
							{
								sadaElBalad.setChecked(true);
							}
								if (saved.contains("شبكة بي بي سي"))
								{
						bbc.setChecked(true);
				}
					if (saved.contains("شبكة سي إن إن"))
					{
							cnn.setChecked(true);
						}
						// These tests run in a different order from the save handler, which does
						// not matter because each box is decided alone.
						if (saved.contains("الاتحاد"))
						{		elEthad.setChecked(true);}
							if (saved.contains("البيان"))
							{			elBayan.setChecked(true);}
								if (saved.contains("قناة الجزيرة"))
				{		jsc.setChecked(true);	}
									if (saved.contains("صحيفة عكاظ"))
									{		okaz.setChecked(true);}
										if (saved.contains("جريدة الرياض"))
								{		alReyad.setChecked(true);}
											if (saved.contains("صحيفة صدي الإلكترونية"))
											{		sada.setChecked(true);}
												if (saved.contains("صحيفة الوئام الالكترونية"))
												{		weeam.setChecked(true);}
													if (saved.contains("جريدة المدينة"))
													{		alMadina.setChecked(true);}
														if (saved.contains("جريدة الوطن الإلكترونية"))
														{		elWatanKu.setChecked(true);}
															if (saved.contains("في الجول"))
															{		filGoal.setChecked(true);}
																if (saved.contains("يالا كورة"))
																{		yallaKora.setChecked(true);}
																	if (saved.contains("جول"))
																	{		goal.setChecked(true);}
																		if (saved.contains("عالم التقنية"))
																		{		alamTech.setChecked(true);}
																			if (saved.contains("إلكتروني"))
																			{		electrony.setChecked(true);}
																				if (saved.contains("الحياة"))
																				{		alhayah.setChecked(true);}
																					if (saved.contains("الانباء"))
																					{		alanbaa.setChecked(true);}
																						if (saved.contains("الإمارات اليوم"))
																						{		emiratestoday.setChecked(true);}
																							if (saved.contains("الشرق الاوسط"))
																							{		sharkawsat.setChecked(true);}
																								if (saved.contains("الحرة"))
																								{		alhurra.setChecked(true);}
																									if (saved.contains("يوروسبورت عربية"))
																									{		eurosport.setChecked(true);}
																										if (saved.contains("فيفا"))
																										{		fifa.setChecked(true);}
																											if (saved.contains("الجزيرة الرياضية"))
																											{		jscSport.setChecked(true);}
																												// As with the other names, restoring this box relies
																												// on this exact string also being the one that was
																												// stored.
																												if (saved.contains("جريدة الدستور"))
																												{		elDostor.setChecked(true);}
																													if (saved.contains("في الفن"))
																													{		filfan.setChecked(true);}
																														if (saved.contains("السينيما.كوم"))
																														{		elcinema.setChecked(true);}
																															if (saved.contains("جولولي"))
																															{		gololy.setChecked(true);}
																																if (saved.contains("سعودي شفت"))
																																{		saudiShift.setChecked(true);}
																																	if (saved.contains("نايل موتورز"))
																																	{		nilemotors.setChecked(true);}
																																		if (saved.contains("التقنية بلا حدود"))
																																		{		teqnya.setChecked(true);}
																																			if (saved.contains("اردرويد"))
																																			{		ardroid.setChecked(true);}
																																				if (saved.contains("صحيفة الشرق"))
																																				{		alshark.setChecked(true);}
																																					if (saved.contains("كورابيا"))
																																					{		korabia.setChecked(true);}
																																						if (saved.contains("صحيفة عاجل الإلكترونية"))
																																						{		agel.setChecked(true);}
																																							if (saved.contains("موالي"))
																																							{		mawaly.setChecked(true);}
																																								if (saved.contains("الهداف"))
																																								{		elhaddaf.setChecked(true);}
																																									if (saved.contains("النهار الجديد"))
																																									{		elnahar.setChecked(true);}
																																										if (saved.contains("الشروق أون لاين"))
																																										{		elshorouk.setChecked(true);}
																																											// Last restore test. After it, the boxes show the
																																											// stored choice until the user changes them.
																																											if (saved.contains("البلاد"))
																																											{		elbilad.setChecked(true);}

	     
	}
	/**
	 * Any RESULT_OK reply closes this screen. Any other result code leaves it open with the ticks
	 * as they were.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  if (resultCode == RESULT_OK) {
		    finish();
		  }
		  // The superclass is called on every path, after the possible finish.
		  super.onActivityResult(requestCode, resultCode, data);
		}
	/**
	 * Decides only from saved as loaded in onCreate, so ticks changed since then are not written
	 * here.
	 */
	public void onBackPressed()
	   {
		// Empty when nothing was stored under "order", for example on first use. In that case a
		// default list of every source is built so the next start has a choice to restore.
		if(saved.isEmpty())
		   {saved.add("المصري اليوم");
		   saved.add("جريدة الوطن المصرية");
		   saved.add("اليوم السابع");
		   saved.add("شبكة رصد الإخبارية");
		   saved.add("موقع اخبارك");
		   saved.add("موقع مصراوي");
		   saved.add("جريدة الدستور");
		   saved.add("صدى البلد");
		   saved.add("شبكة بي بي سي");
		   saved.add("شبكة سي إن إن");
		   saved.add("الاتحاد");
		   saved.add("البيان");
		   saved.add("الإمارات اليوم");
		   saved.add("قناة الجزيرة");
		   saved.add("صحيفة عكاظ");
		   saved.add("جريدة الرياض");
		   saved.add("صحيفة صدي الإلكترونية");
		   saved.add("صحيفة الوئام الالكترونية");
		   saved.add("جريدة المدينة");
		   saved.add("صحيفة عاجل الإلكترونية");
		   saved.add("جريدة الوطن الإلكترونية");
		   saved.add("في الجول");
		   saved.add("يالا كورة");
		   saved.add("جول");
		   saved.add("فيفا");
		   saved.add("الجزيرة الرياضية");
		   saved.add("إلكتروني");
		   saved.add("اردرويد");
		   saved.add("التقنية بلا حدود");
		   saved.add("عالم التقنية");
		   saved.add("الحياة");
		   saved.add("الانباء");
		   saved.add("الشرق الاوسط");
		   saved.add("الحرة");
		   saved.add("يوروسبورت عربية");
		   saved.add("الهداف");
		   saved.add("في الفن");
		   saved.add("السينيما.كوم");
		   saved.add("جولولي");
		   saved.add("موالي");
		   saved.add("سعودي شفت");
		   saved.add("نايل موتورز");
		   saved.add("صحيفة الشرق");
		   saved.add("النهار الجديد");
		   saved.add("الشروق أون لاين");
		   saved.add("البلاد");
		   
		   // The default is stored under "order" so the next onCreate loads it and ticks each
		   // listed box. Its order differs from the save handler's order, and the boolean from
		   // saveArray is not checked.
		   saveArray(saved.toArray(new String[saved.size()]), "order", getApplicationContext());
		   // Tells the user that every source was chosen before leaving.
		   Toast.makeText(getApplicationContext(), "تم اختيار جميع المصادر", Toast.LENGTH_LONG).show();
			super.onBackPressed();
		   }
		else if (!saved.isEmpty())
		{
			// When a list is already stored, the screen goes back without writing anything.
			super.onBackPressed();

		}
	   
	}
	/**
	 * Must run after setContentView, because findViewById searches the current layout. An id
	 * missing from select_arabic_sources leaves its field null, and the listeners or the restore
	 * block would then throw NullPointerException.
	 */
	private void initializeChkBoxes()
	{
		//Initialize CHECKBOX
		selectAllSources=(CheckBox)findViewById(R.id.selectAll);
				// Source boxes are looked up by id. Each field here must match the box that the
				// save handler names with the same source string.
				elMasryElYoum=(CheckBox)findViewById(R.id.elmasryChk);
				elWatanEgy=(CheckBox)findViewById(R.id.elwtnChk);
				youm7=(CheckBox)findViewById(R.id.youmChk);
				rasd=(CheckBox)findViewById(R.id.rsdChk);
				akhbarak=(CheckBox)findViewById(R.id.akhbarkChk);
				masrawy=(CheckBox)findViewById(R.id.masrawyChk);
				sadaElBalad=(CheckBox)findViewById(R.id.sadaElBaladChk);
				elDostor=(CheckBox)findViewById(R.id.eldostorChk);
				bbc=(CheckBox)findViewById(R.id.bbcArabicChk);
				cnn=(CheckBox)findViewById(R.id.cnnChk);
			
				alhayah=(CheckBox)findViewById(R.id.el7yahChk);
				sharkawsat=(CheckBox)findViewById(R.id.sharkawsatChk);
				alhurra=(CheckBox)findViewById(R.id.alhurraChk);
				elEthad=(CheckBox)findViewById(R.id.elet7adChk);
				elBayan=(CheckBox)findViewById(R.id.elbayanChk);
				emiratestoday=(CheckBox)findViewById(R.id.emiratestodayChk);
				jsc=(CheckBox)findViewById(R.id.jscChk);
				okaz=(CheckBox)findViewById(R.id.okazChk);
				alReyad=(CheckBox)findViewById(R.id.elryadChk);
				sada=(CheckBox)findViewById(R.id.sadaChk);
				weeam=(CheckBox)findViewById(R.id.weeamChk);
				alMadina=(CheckBox)findViewById(R.id.almadinaChk);
				alshark=(CheckBox)findViewById(R.id.shrkChk);
				agel=(CheckBox)findViewById(R.id.agelChk);
				elWatanKu=(CheckBox)findViewById(R.id.elwatankuChk);
				alanbaa=(CheckBox)findViewById(R.id.alanbaaChk);
				yallaKora=(CheckBox)findViewById(R.id.yallakoraChk);
				filGoal=(CheckBox)findViewById(R.id.filgoalChk);
				goal=(CheckBox)findViewById(R.id.goalChk);
				eurosport=(CheckBox)findViewById(R.id.eurosportarChk);
				fifa=(CheckBox)findViewById(R.id.fifaArChk);
				jscSport=(CheckBox)findViewById(R.id.jscsportsarChk);
			korabia=(CheckBox)findViewById(R.id.korabiaChk);
			elhaddaf=(CheckBox)findViewById(R.id.alhadafChk);
			elnahar=(CheckBox)findViewById(R.id.elnaharChk);
			elshorouk=(CheckBox)findViewById(R.id.elshroukChk);
			elbilad=(CheckBox)findViewById(R.id.albiladChk);
				alamTech=(CheckBox)findViewById(R.id.alamTechChk);
				electrony=(CheckBox)findViewById(R.id.electronyChk);
				teqnya=(CheckBox)findViewById(R.id.teqnyaChk);
				ardroid=(CheckBox)findViewById(R.id.ardroidChk);
				filfan=(CheckBox)findViewById(R.id.filfanChk);
				elcinema=(CheckBox)findViewById(R.id.alcinemaChk);
				gololy=(CheckBox)findViewById(R.id.gololyChk);
				mawaly=(CheckBox)findViewById(R.id.mawalyChk);
		
		// These last lookups finish the set used by the save handler, so none of those fields
		// stays null.
		saudiShift=(CheckBox)findViewById(R.id.saudishiftChk);
	
		nilemotors=(CheckBox)findViewById(R.id.nilemotosChk);
	}
	//Save Arrays of RSSes
	public boolean saveArray(String[] array, String arrayName, Context mContext) {
        // Stores an array as a "<name>_size" entry plus one "<name>_<index>" string per element in
        // a private preferences file (mode 0). Saving three names as "order" writes order_size=3
        // and order_0, order_1, order_2.
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", 0); 
        SharedPreferences.Editor editor = prefs.edit(); 
        // The size and the elements go through one editor, so none of them is visible to readers
        // until commit.
        editor.putInt(arrayName +"_size", array.length); 
        // Entries left from an earlier, longer save stay in the file but are harmless. If five
        // were saved before and three now, order_3 and order_4 remain, but loadArray reads only up
        // to the new size.
        for(int i=0;i<array.length;i++) 
            editor.putString(arrayName + "_" + i, array[i]); 
        // commit writes synchronously and returns true only if the write succeeded.
        return editor.commit(); 
    } 

/**
 * Reads what saveArray wrote, from the same preferences file. Being static, it needs only a
 * Context.
 */
public static String[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", 0); 
        // A missing size key gives 0, so an array never saved comes back empty rather than null.
        int size = prefs.getInt(arrayName + "_size", 0); 
        String array[] = new String[size]; 
        for(int i=0;i<size;i++) 
            array[i] = prefs.getString(arrayName + "_" + i, null); 
        return array; 
    } 
}
