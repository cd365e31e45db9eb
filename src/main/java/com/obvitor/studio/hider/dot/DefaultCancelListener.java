/*
 * Dismisses the exit dialog it was built with whenever the view it is attached to is clicked, and
 * does nothing else.
 */
package com.obvitor.studio.hider.dot;

import android.view.View;

final class DefaultCancelListener implements View.OnClickListener {
	final ExitDialog dialog;

	DefaultCancelListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
