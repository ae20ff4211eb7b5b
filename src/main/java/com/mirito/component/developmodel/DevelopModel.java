package com.mirito.component.developmodel;

import com.mirito.component.developmodel.datavo.DevelopModeVo;
import com.mirito.component.developmodel.widget.log.LogModel;
import com.mirito.component.developmodel.widget.log.LogRecorder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Entry of the developer-mode component: the extra list entries other modules register, and the
 * API call log the HTTP callbacks feed.
 */
public class DevelopModel {

    /**
     * Entries shown after the two built-in ones in DevelopModeActivity.
     */
    public static List<DevelopModeVo> extraDevelopModes = new ArrayList<DevelopModeVo>();

    /**
     * Records one API call (address, parameters as JSON, answer or error) for the log pages.
     */
    public static void record(String url, String params, String response) {
        Date date = new Date();
        LogModel log = new LogModel();
        log.request = url;
        log.params = params;
        log.response = response;
        log.date = date;
        log.logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        LogRecorder.getInstance().addLog(log);
    }
}
