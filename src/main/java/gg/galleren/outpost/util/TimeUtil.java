package gg.galleren.outpost.util;

public class TimeUtil
{
	private static final String[] UNITS = { "d", "h", "m", "s" };

	// Days, hours, minutes and seconds, largest first, leaving out the zero units before the first
	// non-zero one. Example: 90000 gives "1m 30s", 0 gives "0s".
	public static String formatPlayTime(long millis)
	{
		long seconds = millis / 1000;
		long[] amounts = { seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60 };
		StringBuilder ret = new StringBuilder();
		for (int n = 0; n < amounts.length; n++)
		{
			if (ret.length() == 0 && amounts[n] == 0 && n < amounts.length - 1) continue;
			ret.append(amounts[n]).append(UNITS[n]).append(' ');
		}
		return ret.toString().trim();
	}
}
