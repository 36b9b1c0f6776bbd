/*
 * Runs the same choose, sort, notify and save flow as SortingDialog, but over AlbumItem lists, and
 * reports through AlbumCallback.onListSorted. The choice is stored under the same NameofSorting
 * and TypeofSorting key names that SortingDialog uses. Name ordering here uses the last segment of
 * each item's path.
 */
package sorting;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.prefs.FileUtils;
import callback.AlbumCallback;
import app.model.AlbumItem;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class SortingDialogAlt {
	public Activity activity;
	public Typeface typeface;

	/**
	 * The constructor swaps in the caller's list itself, so sorting reorders that caller-owned
	 * list.
	 */
	public ArrayList<AlbumItem> items = new ArrayList<AlbumItem>();

	public AlbumCallback listener;

	/**
	 * Both keys are written with Name and Asending when missing, so showDialog always has stored
	 * labels to match.
	 */
	public SortingDialogAlt(Activity activity, ArrayList<AlbumItem> items, AlbumCallback listener) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
		// default sorting: by name, ascending
		if (FileUtils.getString(this.activity,"NameofSorting") == null) {
			FileUtils.putString(this.activity,"NameofSorting", "Name");
		}
		if (FileUtils.getString(this.activity,"TypeofSorting") == null) {
			FileUtils.putString(this.activity,"TypeofSorting", "Asending");
		}
	}

	public void showDialog() {
		final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners1);
		// The no-title feature must be requested before setupDialog adds content.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_sortingdialog, true);
		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
		TextView txtTitle = dialog.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeface);
		final RadioGroup nameGroup = dialog.findViewById(R.id.myRadioGroup);
		final RadioButton lastmodified = dialog.findViewById(R.id.lastmodified);
		// Unlike SortingDialog, all four radio buttons also get the loaded typeface, not just the
		// title and button.
		lastmodified.setTypeface(typeface);
		RadioButton name = dialog.findViewById(R.id.name);
		name.setTypeface(typeface);
		// A stored label that matches neither option, ignoring case, leaves both buttons in this
		// group unchecked by this code.
		if (FileUtils.getString(activity, "NameofSorting").equalsIgnoreCase("Name")) {
			name.setChecked(true);
		} else if (FileUtils.getString(activity,"NameofSorting").equalsIgnoreCase("Last modifyDate")) {
			lastmodified.setChecked(true);
		}

		final RadioGroup orderGroup = dialog.findViewById(R.id.mySortGroup);
		RadioButton ascending = dialog.findViewById(R.id.ascending);
		ascending.setTypeface(typeface);
		RadioButton descending = dialog.findViewById(R.id.descending);
		descending.setTypeface(typeface);
		if (FileUtils.getString(activity,"TypeofSorting").equalsIgnoreCase("Asending")) {
			ascending.setChecked(true);
		} else if (FileUtils.getString(activity,"TypeofSorting").equalsIgnoreCase("Desending")) {
			descending.setChecked(true);
		}

		Button btnSelectSort = dialog.findViewById(R.id.btnSelectSort);
		btnSelectSort.setTypeface(typeface);
		btnSelectSort.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
				// The checked buttons' visible text becomes the sort key, so the layout labels
				// must spell Name, Last modifyDate, Asending and Desending, in any case, for a
				// sort to happen.
				applySort(((RadioButton) nameGroup.findViewById(nameGroup.getCheckedRadioButtonId())).getText().toString(), ((RadioButton) orderGroup.findViewById(orderGroup.getCheckedRadioButtonId())).getText().toString());
			}
		});

		dialog.show();
	}

	/**
	 * Each of the four label pairs maps to one comparator; for example ("Last modifyDate",
	 * "asending") selects ModifiedAscComparator. When no pair matches or the list is empty,
	 * nothing is sorted and the callback is not called, though the labels are still stored. Any
	 * exception is printed and stops the store.
	 */
	public void applySort(String Nameofsort, String Typeofsort) {
		try {
			if (Nameofsort.equalsIgnoreCase("Name") && Typeofsort.equalsIgnoreCase("Asending")) {
				if (items.size() > 0 && items != null) {
					Collections.sort(items, new NameAscComparator());
					listener.onListSorted(items);
				}
			} else if (Nameofsort.equalsIgnoreCase("Name") && Typeofsort.equalsIgnoreCase("Desending")) {
				if (items.size() > 0 && items != null) {
					Collections.sort(items, new NameDescComparator());
					listener.onListSorted(items);
				}
			} else if (Nameofsort.equalsIgnoreCase("Last modifyDate") && Typeofsort.equalsIgnoreCase("Asending")) {
				if (items.size() > 0 && items != null) {
					Collections.sort(items, new ModifiedAscComparator());
					listener.onListSorted(items);
				}
			} else if (Nameofsort.equalsIgnoreCase("Last modifyDate") && Typeofsort.equalsIgnoreCase("Desending")) {
				if (items.size() > 0 && items != null) {
					Collections.sort(items, new ModifiedDescComparator());
					listener.onListSorted(items);
				}
			}
			// Stored after the sort so the next showDialog opens with these labels checked.
			FileUtils.putString(this.activity, "NameofSorting", Nameofsort);
			FileUtils.putString(this.activity, "TypeofSorting", Typeofsort);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the last segment of AlbumItem.path, ignoring case: "/m/Beach" against "/m/art" compares
	 * "Beach" with "art", which is positive, so art sorts first.
	 */
	public class NameAscComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final AlbumItem leftItem = (AlbumItem) leftObject;
			final AlbumItem rightItem = (AlbumItem) rightObject;
			int res = new File(leftItem.path).getName().compareToIgnoreCase(new File(rightItem.path).getName());
			return res;
		}
	}

	/**
	 * Reversed name order, obtained by swapping the arguments passed to compareToIgnoreCase.
	 */
	public class NameDescComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final AlbumItem leftItem = (AlbumItem) leftObject;
			final AlbumItem rightItem = (AlbumItem) rightObject;
			int res = new File(rightItem.path).getName().compareToIgnoreCase(new File(leftItem.path).getName());
			return res;
		}
	}

	/**
	 * Oldest first; File.lastModified returns 0 for a path that does not exist, so such albums
	 * lead the list.
	 */
	public class ModifiedAscComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final AlbumItem leftFile = (AlbumItem) leftObject;
			final AlbumItem rightFile = (AlbumItem) rightObject;
			return new Date(new File(leftFile.path).lastModified()).compareTo(new Date(new File(rightFile.path).lastModified()));
		}
	}

	/**
	 * Newest first because the arguments are swapped; albums whose paths are missing end up last.
	 */
	public class ModifiedDescComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final AlbumItem leftFile = (AlbumItem) leftObject;
			final AlbumItem rightFile = (AlbumItem) rightObject;

			return new Date(new File(rightFile.path).lastModified()).compareTo(new Date(new File(leftFile.path).lastModified()));
		}
	}
}
