package com.mirito.component.developmodel.widget.log;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of recent LogModel entries, reached through getInstance.
 */
public class LogRecorder {
	public static LogRecorder instance;

	/**
	 * Creates the shared recorder on first call. It is synchronized so that concurrent first calls
	 * still produce a single instance.
	 */
	public static synchronized LogRecorder getInstance() {
		if (instance == null)
			instance = new LogRecorder();
		return instance;
	}

	public List<LogModel> logs = new ArrayList<LogModel>();

	// Drops the oldest entry once more than 20 are held
	public void addLog(LogModel log) {
		// The size check runs before the add, so the list settles at 21 entries: at 21 one is
		// removed, then one is added. The log list screen sorts this list newest first, so the
		// oldest entry is found by its date, not by its place.
		if (logs.size() > 20) {
			LogModel oldest = logs.get(0);
			for (LogModel held : logs) {
				if (held.date.before(oldest.date)) {
					oldest = held;
				}
			}
			logs.remove(oldest);
		}
		logs.add(log);
	}

	// The argument is ignored; returns this recorder for chaining
	public LogRecorder withName(String value) {

		return this;
	}

	public void clear(){
		logs.clear();
	}
}
