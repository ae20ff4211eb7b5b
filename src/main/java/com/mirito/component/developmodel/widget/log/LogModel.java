/*
 * Plain public-field record of one logged request: its text parts and a Date.
 */
package com.mirito.component.developmodel.widget.log;

import java.io.Serializable;
import java.util.Date;

public class LogModel implements Serializable {
	public String	token;
	public String	logTime;
	public String	request;
	public String	params;
	public String	response;
	public Date		date;
}
