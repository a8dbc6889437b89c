/*
 * Lets the user pick English news feeds from fifteen checkboxes grouped into four collapsible
 * sections, then passes the picks on to a reorder screen. On creation it reads the stored list
 * under the key "orderEN" and checks each box whose label appears in it. The save button gathers
 * the checked labels in a fixed order and, if there is at least one, starts TestBedDSLV for a
 * result. This screen closes once that result is RESULT_OK. Back with nothing stored writes all
 * fifteen labels through saveArray; loadArray reads them back from the same preference file.
 */
package com.renvovik.enarnews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.renvovik.enarnews.reorder.english.TestBedDSLV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectEnglishSources extends SherlockActivity{

	/**
	 * Header rows of the four sections; tapping one shows or hides that section's container.
	 */
	RelativeLayout britishSourcesClick, americanSourcesClick, techSourcesClick, sportSourcesClick;
	/**
	 * One tappable row per feed; each row's click toggles the checkbox of the same feed, so the
	 * whole row acts as the box.
	 */
	RelativeLayout guardianclick, usaTodayClick, bbcClick, cnnClick, fifaclick, nyClick,
	wpClick, wsjClick, engadgetClick, mashableClick, techcrunchClick, goalClick, espnClick, jscsportsclick, eurosportclick;

	/**
	 * Icons beside each section header, switched between the collapse and expand drawables to
	 * match the section's visibility.
	 */
	ImageView  britishSourcesBtn, americanSourcesBtn, techSourcesBtn, sportSourcesBtn;
	LinearLayout britishSources, americanSources, techSources,  sportSources;

	/**
	 * Each flag is true while its section is shown. All start true, so the first tap on a header
	 * hides its section.
	 */
	boolean  britishSourcesCheck = true, americanSourcesCheck = true, techSourcesCheck = true,
	qatarSourcesCheck = true, SASourcesCheck = true, KUSourcesCheck = true, sportSourcesCheck = true;


	/**
	 * These are null until initializeChkBoxes runs, so every use below must come after that call.
	 */
	CheckBox guardian, bbc, cnn, ny, wsj, wp, usaToday, engadget, mashable, techcrunch,
	espn, goal, eurosport, fifa, jscsports,   selectAllSources;


	Button  saveRss;


	/* get all sources that were saved before and display them in the list */
	public ArrayList<String> saved ;
	/**
	 * Field reused on every save tap and handed to the reorder screen as the list extra.
	 */
	public  ArrayList<String> userSources = new ArrayList<String>();




	/**
	 * All setup runs inside the runnable; onCreate is on the UI thread, so runOnUiThread runs it
	 * at once, before onCreate returns.
	 */
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_english_sources);
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// With nothing stored, loadArray returns an empty array, so saved is empty;
				// onBackPressed relies on that to detect a first visit.
				List<String> l = Arrays.asList(loadArray("orderEN", getApplicationContext()));
				// Arrays.asList gives a fixed-size list; copying it into an ArrayList lets
				// onBackPressed add to saved.
				saved = new ArrayList<String>(l);
				// Must come before the code below, which calls selectAllSources and the feed boxes
				// directly.
				initializeChkBoxes();

				Log.d("PROBLEM", l.toString());

				guardianclick = (RelativeLayout) findViewById(R.id.guardianClik); guardianclick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {guardian.toggle();}});

				bbcClick = (RelativeLayout) findViewById(R.id.bbcClik); bbcClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {bbc.toggle();}});

				cnnClick = (RelativeLayout) findViewById(R.id.cnnClik); cnnClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {cnn.toggle();}});

				nyClick = (RelativeLayout) findViewById(R.id.nyClik); nyClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {ny.toggle();}});

				wpClick = (RelativeLayout) findViewById(R.id.wpClik); wpClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {wp.toggle();}});

				wsjClick = (RelativeLayout) findViewById(R.id.wsjClik); wsjClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {wsj.toggle();}});

				usaTodayClick = (RelativeLayout) findViewById(R.id.usatodayClik); usaTodayClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {usaToday.toggle();}});

				engadgetClick = (RelativeLayout) findViewById(R.id.engadgetClik); engadgetClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {engadget.toggle();}});

				mashableClick = (RelativeLayout) findViewById(R.id.mashableClik); mashableClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {mashable.toggle();}});

				techcrunchClick = (RelativeLayout) findViewById(R.id.techcrunchClik); techcrunchClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {techcrunch.toggle();}});

				espnClick = (RelativeLayout) findViewById(R.id.espnClik); espnClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {espn.toggle();}});

				goalClick = (RelativeLayout) findViewById(R.id.goalClik); goalClick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {goal.toggle();}});

				eurosportclick = (RelativeLayout) findViewById(R.id.eurosportClik); eurosportclick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {eurosport.toggle();}});

				fifaclick = (RelativeLayout) findViewById(R.id.fifaClik); fifaclick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {fifa.toggle();}});

				jscsportsclick = (RelativeLayout) findViewById(R.id.jscsportsClik); jscsportsclick.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {jscsports.toggle();}});

				

				
						// The handler tests the boxes in one fixed order, and that order becomes
						// the order of the list the reorder screen receives.
						saveRss = (Button) findViewById(R.id.saveRSS);
						saveRss.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Without clearing, a second tap after returning from the reorder
								// screen would append every label again and send duplicates.
								userSources.clear();		
								if(guardian.isChecked()){userSources.add("The Guardian");}
									if(bbc.isChecked()){userSources.add("BBC News");}
										if(cnn.isChecked()){userSources.add("CNN News");}
											if(ny.isChecked()){userSources.add("The New York Times");}
												if(wsj.isChecked()){userSources.add("Wall Street Journal");}
													if(wp.isChecked()){userSources.add("The Washington Post");}
														if(usaToday.isChecked()){userSources.add("USA Today");}
															if(engadget.isChecked()){userSources.add("Engadget");}
																if(mashable.isChecked()){userSources.add("Mashable");}
																	if(techcrunch.isChecked()){userSources.add("Tech Crunch");}
																		if(espn.isChecked()){userSources.add("ESPN");}
																			if(goal.isChecked()){userSources.add("Goal");}
																				if(eurosport.isChecked()){userSources.add("Eurosport");}
																					if(fifa.isChecked()){userSources.add("FIFA");}
																						if(jscsports.isChecked()){userSources.add("JSC Sport");}


								/*-------------------------------------------------------------------------------------------------------------
								 * Pass the selected sources on to the reorder screen
								 --------------------------------------------------------------------------------------------------------------*/
								if(userSources.isEmpty())Toast.makeText(getApplicationContext(), "You have to choose at least one source", Toast.LENGTH_LONG).show();

								else if (!userSources.isEmpty()) {

									// requestCode 0 is not checked later; any RESULT_OK coming
									// back closes this screen.
									Intent myintent =new Intent(SelectEnglishSources.this, TestBedDSLV.class);
									myintent.putStringArrayListExtra("listofsources", userSources);
									startActivityForResult(myintent,0);


								}
							}
						});


						// The four header handlers share one pattern: a shown section becomes GONE
						// with the expand icon, and a hidden one becomes VISIBLE with the collapse
						// icon. Example: first tap sets the flag false and hides the section; a
						// second tap restores it.
						britishSourcesBtn = (ImageView) findViewById(R.id.britishSourcesBtn);
						britishSources= (LinearLayout) findViewById(R.id.britishSources);
						britishSourcesClick = (RelativeLayout) findViewById(R.id.britishSourcesClick);
						britishSourcesClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (!britishSourcesCheck){
									britishSourcesCheck = true;
									britishSources.setVisibility(View.VISIBLE);
									britishSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
								}
								else if (britishSourcesCheck){
									britishSourcesCheck = false;
									britishSources.setVisibility(View.GONE);
									britishSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
								}	
							}
						});


						// Same show/hide toggle as the first section, for the second group of
						// feeds.
						americanSourcesBtn = (ImageView) findViewById(R.id.americanSourcesBtn);
						americanSources= (LinearLayout) findViewById(R.id.americanSources);
						americanSourcesClick = (RelativeLayout) findViewById(R.id.americanSourcesClick);
						americanSourcesClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (!americanSourcesCheck){
									americanSourcesCheck = true;
									americanSources.setVisibility(View.VISIBLE);
									americanSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
								}
								else if (americanSourcesCheck){
									americanSourcesCheck = false;
									americanSources.setVisibility(View.GONE);
									americanSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
								}
							}
						});




						// Same show/hide toggle, for the third group of feeds.
						techSourcesBtn = (ImageView) findViewById(R.id.techSourcesBtn);
						techSources= (LinearLayout) findViewById(R.id.techSources);
						techSourcesClick = (RelativeLayout) findViewById(R.id.techSourcesClick);
						techSourcesClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (!techSourcesCheck){
									techSourcesCheck = true;
									techSources.setVisibility(View.VISIBLE);
									techSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
								}
								else if (techSourcesCheck){
									techSourcesCheck = false;
									techSources.setVisibility(View.GONE);
									techSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
								}

							}
						});

						// Same show/hide toggle, for the fourth group of feeds.
						sportSourcesBtn = (ImageView) findViewById(R.id.sportSourcesBtn);
						sportSources= (LinearLayout) findViewById(R.id.sportSources);
						sportSourcesClick = (RelativeLayout) findViewById(R.id.sportSourcesClick);
						sportSourcesClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (!sportSourcesCheck){
									sportSourcesCheck = true;
									sportSources.setVisibility(View.VISIBLE);
									sportSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.collapse));
								}
								else if (sportSourcesCheck){
									sportSourcesCheck = false;
									sportSources.setVisibility(View.GONE);
									sportSourcesBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand));
								}

							}
						});

						// Registered before the stored labels are applied, and no feed box has a
						// change listener, so pre-checking feeds never changes the select-all box.
						// Unchecking select-all clears every feed box, including ones the user
						// checked one by one.
						selectAllSources.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

								//if the check button is selected, select all sources that are in the list
								if(isChecked){guardian.setChecked(true); bbc.setChecked(true); bbc.setChecked(true); cnn.setChecked(true); ny.setChecked(true); wsj.setChecked(true); 
								wp.setChecked(true); usaToday.setChecked(true); engadget.setChecked(true); mashable.setChecked(true); techcrunch.setChecked(true);
								espn.setChecked(true); goal.setChecked(true); eurosport.setChecked(true); fifa.setChecked(true); jscsports.setChecked(true);
								}

								//if the check button is not pressed, unselect all sources that are in the list
								else if(!isChecked){
									guardian.setChecked(false); bbc.setChecked(false); bbc.setChecked(false); cnn.setChecked(false); ny.setChecked(false); wsj.setChecked(false); 
									wp.setChecked(false); usaToday.setChecked(false); engadget.setChecked(false); mashable.setChecked(false); techcrunch.setChecked(false);
									espn.setChecked(false); goal.setChecked(false); eurosport.setChecked(false); fifa.setChecked(false); jscsports.setChecked(false);

								}

							}
						});
						//////////////////////////////////////////////////////////////////////////////////
						//////////////////get previous saved sources and display it ////////////////////////

						if(saved.contains("The Guardian")){
							// Matching is exact on the label text, which must equal the strings
							// used in the save handler and in onBackPressed. Example: if the
							// stored list holds three labels, only those three boxes start checked
							// and the other twelve stay clear.
							guardian.setChecked(true);
						}

						if(saved.contains("BBC News")){
							bbc.setChecked(true);
						}

						if(saved.contains("CNN News")){
							cnn.setChecked(true);
						}
						
						
						if(saved.contains("The New York Times")){
							ny.setChecked(true);
						}
						
						if(saved.contains("The Washington Post")){
							wp.setChecked(true);
						}
						
						if(saved.contains("Wall Street Journal")){
							wsj.setChecked(true);
						}

						if(saved.contains("USA Today")){
							usaToday.setChecked(true);
						}


						if(saved.contains("Engadget")){
							engadget.setChecked(true);
						}


						if(saved.contains("Mashable")){
							mashable.setChecked(true);
						}

						if(saved.contains("Tech Crunch")){
							techcrunch.setChecked(true);
						}


						if(saved.contains("ESPN")){
							espn.setChecked(true);
						}

						if(saved.contains("Goal")){
							goal.setChecked(true);
						}
						
						

						if(saved.contains("Eurosport")){
							eurosport.setChecked(true);
						}

										
						if(saved.contains("FIFA")){
							fifa.setChecked(true);
						}

						if(saved.contains("JSC Sport")){
							jscsports.setChecked(true);
						}

					}
				});
			}

	/*-------------------------------------------------------------------------------------------------------------
	 * Close this screen when the reorder screen returns RESULT_OK
	 --------------------------------------------------------------------------------------------------------------*/		
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// resultCode alone decides; RESULT_CANCELED or any other code leaves this screen open so
		// the user can change the selection.
		if (resultCode == RESULT_OK) {
			finish();
		}
		// Called after finish(), so the superclass still gets the result either way.
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Binds the select-all box and the fifteen feed boxes from the layout set in onCreate; it must
	 * run after setContentView or findViewById finds nothing.
	 */
	private void initializeChkBoxes(){
		selectAllSources = (CheckBox) findViewById(R.id.selectAll);

		guardian = (CheckBox) findViewById(R.id.guardianChk);
		bbc = (CheckBox) findViewById(R.id.bbcChk); 
		cnn = (CheckBox) findViewById(R.id.cnnChk);
		ny = (CheckBox) findViewById(R.id.nyChk);
		wp = (CheckBox) findViewById(R.id.wpChk);
		wsj = (CheckBox) findViewById(R.id.wsjChk);
		usaToday = (CheckBox) findViewById(R.id.usatodayChk); 
		engadget = (CheckBox) findViewById(R.id.engadgetChk); 
		mashable = (CheckBox) findViewById(R.id.mashableChk); 
		techcrunch = (CheckBox) findViewById(R.id.techcrunchChk); 
		espn = (CheckBox) findViewById(R.id.espnChk); 
		goal = (CheckBox) findViewById(R.id.goalChk); 
		eurosport = (CheckBox) findViewById(R.id.eurosportChk);
		fifa = (CheckBox) findViewById(R.id.fifaChk);
		jscsports = (CheckBox) findViewById(R.id.jscsportsChk);
	
	}


	/**
	 * Tests saved, the list loaded at creation, not the current box states, so boxes changed
	 * without saving are never stored here.
	 */
	public void onBackPressed() {

		// Empty means nothing was stored yet. All fifteen labels are then stored, in the same
		// order the save handler uses, so later loads find a full list.
		if(saved.isEmpty()){
			saved.add("The Guardian");
			saved.add("BBC News");
			saved.add("CNN News");
			saved.add("The New York Times");
			saved.add("Wall Street Journal");
			saved.add("The Washington Post");
			saved.add("USA Today");
			saved.add("Engadget");
			saved.add("Mashable");
			saved.add("Tech Crunch");
			saved.add("ESPN");
			saved.add("Goal");
			saved.add("Eurosport");
			saved.add("FIFA");
			saved.add("JSC Sport");

			// Writes under "orderEN", the same key onCreate reads, so the next visit pre-checks
			// every box.
			saveArray(saved.toArray(new String[saved.size()]), "orderEN", getApplicationContext());


			Toast.makeText(getApplicationContext(), "All sources has been selected", Toast.LENGTH_LONG).show();
			super.onBackPressed();
		}
		else if(!saved.isEmpty()){
			super.onBackPressed();}
	}


	/**
	 * Stores the array as a count plus one entry per index. Example: three items with arrayName
	 * "orderEN" give orderEN_size=3 and orderEN_0 through orderEN_2. A shorter save leaves older
	 * higher-index keys behind, but the count keeps loadArray from reading them. Returns
	 * commit()'s result, which writes synchronously and reports success.
	 */
	public boolean saveArray(String[] array, String arrayName, Context mContext) {
		// Mode 0 is Context.MODE_PRIVATE; loadArray must open the same file name for the pair to
		// agree.
		SharedPreferences prefs = mContext.getSharedPreferences("preferencenameEN", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(arrayName + "_size", array.length);
		for(int i=0; i<array.length; i++)
			editor.putString(arrayName + "_" + i, array[i]);
		return editor.commit();
	}

	/**
	 * Static, so callers need no instance of this screen. Builds an array sized by the stored
	 * count and fills it by index.
	 */
	public static String[] loadArray(String arrayName, Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("preferencenameEN", 0);
		// A missing count defaults to 0, so a never-saved name yields an empty array rather than
		// null.
		int size = prefs.getInt(arrayName + "_size", 0);
		String array[] = new String[size];
		for(int i=0; i<size; i++)
			array[i] = prefs.getString(arrayName + "_" + i, null);
		return array;
	}

}
