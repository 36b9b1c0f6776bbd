/*
 * Click handler for the sort dialog's confirm button: it closes the dialog, then passes the labels
 * of the checked name and order radio buttons to SortingDialog.applySort.
 */
package sorting;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SortClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final RadioGroup nameGroup;
	public final RadioGroup orderGroup;
	public final SortingDialog owner;

	public SortClickListener(SortingDialog owner, Dialog dialog, RadioGroup nameGroup, RadioGroup orderGroup) {
		this.owner = owner;
		this.dialog = dialog;
		this.nameGroup = nameGroup;
		this.orderGroup = orderGroup;
	}

	@Override
	public void onClick(View view) {
		// Dismissing first means the dialog is already closed even if reading the checked buttons
		// or sorting throws.
		this.dialog.dismiss();
		owner.applySort(((RadioButton) nameGroup.findViewById(nameGroup.getCheckedRadioButtonId())).getText().toString(), ((RadioButton) orderGroup.findViewById(orderGroup.getCheckedRadioButtonId())).getText().toString());
	}
}
