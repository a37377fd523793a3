package utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One process-wide map that hands objects from one screen to the next.
 */
public class FitCislContext {

	private static FitCislContext instance;
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public static synchronized FitCislContext getInstance() {
		if (instance == null) {
			instance = new FitCislContext();
		}
		return instance;
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
