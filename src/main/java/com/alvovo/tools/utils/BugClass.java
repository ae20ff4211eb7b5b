/*
 * Returns a fixed text string from a single static method.
 */
package com.alvovo.tools.utils;

public class BugClass {
	public static String getFixedBugText(){
		String text = "fixed bug";
		return text;
	}
}
