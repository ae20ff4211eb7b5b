/*
 * Holds shared integer codes and a files path; filesPath is not final, so callers can reassign it.
 */
package com.alvovo.tools.utils;

public class Constants {

	public final static int codeZero = 0;

	public final static int codeOne = 1;

	public final static int codeOneAlt = 1;

	
	public final static int codeMinusOne = -1;


	public static String filesPath = "com.alvovo/files";

}
