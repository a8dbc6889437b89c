package com.renvovik.enarnews.reorder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.mobeta.android.dslv.DragSortListView;
import com.renvovik.enarnews.R;

import java.util.ArrayList;

/**
 * Lists the Arabic source names passed as "listofsources" and lets the user drag them (long press)
 * into another order. Save stores the order as "order" in the "preferencename" file, in the
 * name_size / name_i layout that SelectArabicSources.saveArray writes, and finishes with RESULT_OK.
 */
public class TestBedDSLV extends SherlockActivity {

	private final String prefFile;
	private final String arrayName;
	private final String saveLabel;
	private ArrayAdapter<String> adapter;

	public TestBedDSLV() {
		this("preferencename", "order", "حفظ");
	}

	/** For the English screen, which keeps its order in another file under another name. */
	protected TestBedDSLV(String prefFile, String arrayName, String saveLabel) {
		this.prefFile = prefFile;
		this.arrayName = arrayName;
		this.saveLabel = saveLabel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reorder_list);
		final ArrayList<String> sources = getIntent().getStringArrayListExtra("listofsources");
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sources);
		DragSortListView list = (DragSortListView) findViewById(R.id.reorderList);
		list.setAdapter(adapter);
		list.setDropListener(new DragSortListView.DropListener() {
			@Override
			public void drop(int from, int to) {
				String name = adapter.getItem(from);
				adapter.remove(name);
				adapter.insert(name, to);
			}
		});

		Button save = (Button) findViewById(R.id.saveOrder);
		save.setText(saveLabel);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = getSharedPreferences(prefFile, 0).edit();
				editor.putInt(arrayName + "_size", sources.size());
				for (int i = 0; i < sources.size(); i++)
					editor.putString(arrayName + "_" + i, sources.get(i));
				editor.commit();
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
