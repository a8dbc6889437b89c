/*
 * Shows the feed_list layout and adds an options menu whose about entry opens AboutUsEn.
 */
package com.renvovik.enarnews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class LoadingFragment extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without this, the host never calls onCreateOptionsMenu on this fragment.
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.feed_list, container, false);
		return rootView;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Swaps the passed inflater for the activity's library menu inflater before inflating
		// main_menu_en.
		inflater = getSherlockActivity().getSupportMenuInflater();
		inflater.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about_option:
			Intent intent = new Intent(getActivity(), AboutUsEn.class);
			startActivity(intent);
			break;
		}
		// Every item, including about after its activity starts, returns the superclass result.
		return super.onOptionsItemSelected(item);
	}
}
