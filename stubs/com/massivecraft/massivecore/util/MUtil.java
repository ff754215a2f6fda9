package com.massivecraft.massivecore.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MassiveCore's MUtil: only the list maker.
 */
public class MUtil
{
	@SafeVarargs
	public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }
}
