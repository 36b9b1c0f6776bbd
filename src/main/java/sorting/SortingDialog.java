/*
 * Lets the user choose a sort key (name or last-modified date) and a direction for a list of
 * VideoItem objects, then sorts that list and remembers the choice. The constructor keeps the list
 * and callback and seeds a default choice, and showDialog pre-checks the radio buttons that match
 * the saved choice. On confirm, the checked labels go to applySort. applySort picks one of four
 * comparator classes, sorts the list in place, calls ListLoadCallback.onListSorted and saves the
 * labels for the next showDialog.
 */
package sorting;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.prefs.FileUtils;
import callback.ListLoadCallback;
import model.VideoItem;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class SortingDialog {
	public Activity activity;
	public Typeface typeface;

	/**
	 * The constructor replaces this with the caller's own list, so applySort reorders the caller's
	 * list in place.
	 */
	public ArrayList<VideoItem> items = new ArrayList<VideoItem>();

	public ListLoadCallback listener;

	/**
	 * Seeding both keys when they are absent gives showDialog a stored choice to compare against
	 * on first use.
	 */
	public SortingDialog(Activity activity, ArrayList<VideoItem> items, ListLoadCallback listener) {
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
		final Dialog dialog = new Dialog(this.activity, R.style.ThemeWithCorners1);
		// requestWindowFeature must run before content is added to the window, so it comes ahead
		// of setupDialog.
		dialog.requestWindowFeature(1);
		StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_sortingdialog, true);

		// Loaded from assets on each showDialog call; this class applies it only to the title and
		// the confirm button.
		typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Roboto-Medium.ttf");

		TextView txtTitle = dialog.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeface);

		final RadioGroup nameGroup = dialog.findViewById(R.id.myRadioGroup);
		final RadioButton lastmodified = dialog.findViewById(R.id.lastmodified);
		RadioButton name = dialog.findViewById(R.id.name);
		// Matched ignoring case; if the stored value is neither label, this code checks no button
		// in the group.
		if (FileUtils.getString(this.activity,"NameofSorting").equalsIgnoreCase("Name")) {
			name.setChecked(true);
		} else if (FileUtils.getString(this.activity,"NameofSorting").equalsIgnoreCase("Last modifyDate")) {
			lastmodified.setChecked(true);
		}

		final RadioGroup orderGroup = dialog.findViewById(R.id.mySortGroup);
		RadioButton ascending = dialog.findViewById(R.id.ascending);
		RadioButton descending = dialog.findViewById(R.id.descending);
		if (FileUtils.getString(this.activity,"TypeofSorting").equalsIgnoreCase("Asending")) {
			ascending.setChecked(true);
		} else if (FileUtils.getString(this.activity,"TypeofSorting").equalsIgnoreCase("Desending")) {
			descending.setChecked(true);
		}

		Button btnSelectSort = dialog.findViewById(R.id.btnSelectSort);
		btnSelectSort.setTypeface(typeface);
		btnSelectSort.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
				// The buttons' displayed text is passed on, not their ids, so applySort only sorts
				// when the layout labels read Name or Last modifyDate and Asending or Desending,
				// in any case.
				applySort(((RadioButton) nameGroup.findViewById(nameGroup.getCheckedRadioButtonId())).getText().toString(), ((RadioButton) orderGroup.findViewById(orderGroup.getCheckedRadioButtonId())).getText().toString());
			}
		});

		dialog.show();
	}

	/**
	 * Chooses a comparator from the label pair; for example ("name", "DESENDING") selects
	 * NameDescComparator. An unmatched pair or an empty list sorts nothing and skips the callback,
	 * but the labels are still saved. An exception inside, such as one from the callback, is
	 * printed and also skips the save.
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
			// Saved only after the sort and callback finish, so the next showDialog pre-checks
			// these labels.
			FileUtils.putString(this.activity,"NameofSorting", Nameofsort);
			FileUtils.putString(this.activity,"TypeofSorting", Typeofsort);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares only the last path segment of VideoItem.name, ignoring case: "/a/b.mp4" against
	 * "Clip.mp4" compares "b.mp4" with "Clip.mp4", which is negative, so b.mp4 comes first.
	 */
	public class NameAscComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final VideoItem leftItem = (VideoItem) leftObject;
			final VideoItem rightItem = (VideoItem) rightObject;
			int res = new File(leftItem.name).getName().compareToIgnoreCase(new File(rightItem.name).getName());
			return res;
		}
	}

	/**
	 * Swapping the arguments reverses the order; names equal ignoring case return 0 and, because
	 * Collections.sort is stable, keep their earlier order.
	 */
	public class NameDescComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final VideoItem leftItem = (VideoItem) leftObject;
			final VideoItem rightItem = (VideoItem) rightObject;
			int res = new File(rightItem.name).getName().compareToIgnoreCase(new File(leftItem.name).getName());
			return res;
		}
	}

	/**
	 * Oldest first by File.lastModified of each path; a missing file reads as 0, so it sorts
	 * before files that have real timestamps.
	 */
	public class ModifiedAscComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final VideoItem leftFile = (VideoItem) leftObject;
			final VideoItem rightFile = (VideoItem) rightObject;
			// Both timestamps are logged at error level on every comparison, so one sort writes
			// many log lines.
			Log.e("SortingDialog", "compare 1 L Asending: " + new Date(new File(rightFile.path).lastModified()));
			Log.e("SortingDialog", "compare 2 L Asending: " + new Date(new File(leftFile.path).lastModified()));
			return new Date(new File(leftFile.path).lastModified()).compareTo(new Date(new File(rightFile.path).lastModified()));
		}
	}

	/**
	 * The arguments are swapped relative to ModifiedAscComparator, so the newest comes first and
	 * missing files, read as 0, come last.
	 */
	public class ModifiedDescComparator implements Comparator {
		public int compare(Object leftObject, Object rightObject) {
			final VideoItem leftFile = (VideoItem) leftObject;
			final VideoItem rightFile = (VideoItem) rightObject;
			Log.e("SortingDialog", "compare 1 L Desending: " + new Date(new File(rightFile.path).lastModified()));
			Log.e("SortingDialog", "compare 2 L Desending: " + new Date(new File(leftFile.path).lastModified()));
			return new Date(new File(rightFile.path).lastModified()).compareTo(new Date(new File(leftFile.path).lastModified()));
		}
	}
}
