/*
 * Reads a remote config object and trims oversized stack traces by keeping only their first and
 * last 512 frames.
 */
package app.trace;

import app.remoteconfig.ConfigKey;
import app.remoteconfig.ConfigObject;
import app.remoteconfig.RemoteConfigManager;

public final class StackTraceHeadTailTrimmer implements StackTraceTrimmer {

	/**
	 * Looks up the com_DailyReport key as a JSON object, passing null as the default value.
	 */
	public static ConfigObject createDailyReportEvent() {
		RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
		ConfigKey event = new ConfigKey("com_DailyReport");
		ConfigObject configV2 = remoteConfigManager.getJsonObject(event, null);
		return configV2;
	}

	@Override
	public StackTraceElement[] trim(StackTraceElement[] trace) {
		// Traces of up to 1024 frames are returned as the same array. Longer ones keep frames 0 to
		// 511 and the last 512; for 3000 frames that is 0 to 511 and 2488 to 2999.
		if (trace.length <= 1024) {
			return trace;
		}
		StackTraceElement[] tmp = new StackTraceElement[1024];
		System.arraycopy(trace, 0, tmp, 0, 512);
		System.arraycopy(trace, trace.length - 512, tmp, 512, 512);
		return tmp;
	}
}
