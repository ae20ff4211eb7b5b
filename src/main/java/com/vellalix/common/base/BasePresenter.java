/*
 * Gives each presenter one progress dialog that is created lazily and then reused. It is built
 * from the first context passed in and kept even if later calls pass another context. Any
 * exception while showing or hiding it is swallowed.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.content.Context;

import com.alvovo.tools.controls.MyProgersssDialog_car;

/**
 * 对外提供了显示dialog和消失dialog
 */
public abstract class BasePresenter {
	
	private MyProgersssDialog_car progersssDialogCar;
	
	public BasePresenter(){
		
	}
	
	/**
	 * 显示progressdialog	
	 * @param context
	 */
	public void showProgressDialog(Context context){
		showProgressDialog(context, true);
	}
	
	public void showProgressDialog(Context context,boolean cancelable){
		// The context must be an Activity; otherwise the cast fails and the exception is silently
		// ignored. The dialog is not shown while the activity is finishing or while it is already
		// showing, so repeated calls do not stack dialogs.
		try {
			if (progersssDialogCar == null) {
				progersssDialogCar = new MyProgersssDialog_car(context);
			}
			progersssDialogCar.setCancelable(cancelable);
			if (!((Activity) context).isFinishing() && !progersssDialogCar.isShowing()) {
				progersssDialogCar.show();
			}
		} catch (Exception ignored) {
		}
	}
	
	/**
	 * 隐藏progressdialog	
	 */
	public void hideProgressDialog(){
		try {
			// Calling this before any show does nothing.
			if (progersssDialogCar != null) {
				progersssDialogCar.dismiss();
			}
		} catch (Exception ignored) {
			
		}
		
	}

}
