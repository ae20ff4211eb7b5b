/*
 * Text watcher for a four-character card input. It strips x or X from shorter input, lowercases X
 * at four characters, and enables the owner's confirm button only at exactly four characters with
 * spaces excluded.
 */
package com.zenbevio.secure.ui;

import android.text.Editable;

import com.zenbevio.secure.util.TextUtil;
import com.zenbevio.secure.util.TextWatcherAdapter;

class CardNumberWatcher extends TextWatcherAdapter {


	final CardNumberPage owner;

	CardNumberWatcher(CardNumberPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		super.afterTextChanged(editable);
		String contents = editable.toString();
		if (!TextUtil.isEmpty(contents)) {

			if (contents.contains("x")&& contents.length() <4) {
				// setText runs this watcher again on the cleaned text; e.g. "12X" becomes "12" and
				// confirm stays disabled, while "123X" becomes "123x" and enables it.
				owner.inputEdit.setText(contents.replaceAll("x", ""));
			}
			if (contents.contains("X")&& contents.length() <4) {
				owner.inputEdit.setText(contents.replaceAll("X", ""));
			}
			if (contents.contains("X")&& contents.length() ==4) {
				owner.inputEdit.setText(contents.replace("X", "x"));
			}
			if (contents.replaceAll(" ", "").length() == 4) {
				owner.confirmButton.setEnabled(true);
			}else{
				owner.confirmButton.setEnabled(false);
			}
		}else{
			owner.confirmButton.setEnabled(false);
		}
	}
}
