package com.alvovo.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExitApplication {

	private long exitIntervalMillis = 2 * 1000;
	private volatile boolean exitPending = false; // Set after the first back press, reset by a timer
	
	/**
	 * @return  When you click Back, interval which sets apply to exit .
	 */
	public long getExitIntervalMillis() {
		return exitIntervalMillis;
	}

	/**
	 * @param exitIntervalMillis
	 *            When you click Back, interval which sets apply to exit
	 *            (millisecond) .
	 */
	public void setExitIntervalMillis(long exitIntervalMillis) {
		this.exitIntervalMillis = exitIntervalMillis;
	}

	// single instance
	private ExitApplication() {
	}

	private static ExitApplication instance;

	// Returns the shared instance
	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	// List to store Activity
	private List<Activity> activities = new CopyOnWriteArrayList<Activity>();
	// List to store temporary Activity
	private List<Activity> tempActivities = new CopyOnWriteArrayList<Activity>();

	// The Activity class each created, calls the method, stores the Activity
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	// The Activity class each finished called this method from the list is
	// removed when the Activity

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	// Finish all stored Activity and exit the process
	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		System.exit(0);
	}

	// Finish all Activity
	public void finishAllActivities() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	/**
	 * Handles the Back key: the first press shows a prompt, a second press
	 * within the interval exits the app
	 * 
	 * @param keyCode
	 *            key code from onKeyDown
	 * @param context
	 *            context used for the prompt
	 * @return boolean
	 */
	public boolean onBackKeyPressed(int keyCode, Context context) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true; // Mark after pressing Exit
				ToastUtils.showToast(context, "再按一次返回键退出程序");
				final Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						exitPending = false; // Reset after a delay given to
												// exit
						timer.cancel();
					}
				};
				timer.schedule(task, exitIntervalMillis);
			} else {
				exitApp();
			}
		}

		return false;
	}

	// Stores a temporary Activity
	public void addTempActivity(Activity activity) {
		if (tempActivities != null) {
			tempActivities.add(activity);
		}

	}

	// Removes the Activity and clears the temporary list

	public void removeTempActivity(Activity activity) {
		if (tempActivities != null) {
			tempActivities.remove(activity);
			tempActivities.clear();
		}

	}

	// Finish all temporary Activity
	public void finishTempActivities() {
		for (Activity activity : tempActivities) {
			activity.finish();
		}
	}

	// Finish the Activity which names is parameter
	public void finishActivityByName(String name) {
		if (!StringUtil.isEmpty(name)) {
			for (Activity activity : activities)
				if (activity.getClass().getName().equals(name)) {
					activity.finish();
					break;
				}
		}

	}

	// Finish Activity
	public void finishActivityByClass(Class clazz) {
		if (clazz != null) {
			for (Activity activity : this.activities)
				if(activity.getClass().equals(clazz)){
					activity.finish();
					break;
				}
		}

	}
}
