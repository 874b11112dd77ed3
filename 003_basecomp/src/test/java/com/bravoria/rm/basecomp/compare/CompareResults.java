package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Baselines;
import com.bravoria.rm.basecomp.baseline.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Test helper: compares a file of bl1 with the same file of bl2 as the compare tree does, and
 * lists compare results as "key=flag" for short assertions.
 */
public class CompareResults
{
	public static CRProject compare(String file) throws Exception
	{
		Project bl1 = Baselines.read("bl1", file);
		Project bl2 = Baselines.read("bl2", file);
		// The handler's type is a static, so it is set from bl1 before the compare, as the compare
		// tree does. It stays set after this call returns.
		BaselineSaxHandler.BASELINE_TYPE = bl1.getBaselineType();
		BaselineComparator comparator = new BaselineComparator();
		comparator.compareBaselines(bl1, bl2);
		return comparator.getCompareResult();
	}

	/**
	 * The results of a list or iterator as "key=flag, ...", the key read by the named getter
	 * (the old text of a StringWithModFlag) and the flag by getModEnumFlag.
	 */
	public static String flags(Object results, String keyGetter) throws Exception
	{
		// Takes an Iterator or a List, and any other type fails the cast. An iterator that is
		// passed in is used up, so get a fresh one for a second pass.
		Iterator iterator = results instanceof Iterator ? (Iterator) results : ((List) results).iterator();
		List<String> flags = new ArrayList<String>();
		while (iterator.hasNext())
		{
			Object result = iterator.next();
			// getMethod finds only public getters with no arguments, on the result's own class.
			Object key = result.getClass().getMethod(keyGetter).invoke(result);
			if (key instanceof StringWithModFlag)
				key = ((StringWithModFlag) key).getOldText();
			flags.add(key + "=" + result.getClass().getMethod("getModEnumFlag").invoke(result));
		}
		// The list prints as "[a=3, b=2]", and an empty one prints as "[]".
		return flags.toString();
	}

	/** The result in the list whose key, read by the getter, is the given one. */
	public static Object get(Object results, String keyGetter, String key) throws Exception
	{
		Iterator iterator = results instanceof Iterator ? (Iterator) results : ((List) results).iterator();
		while (iterator.hasNext())
		{
			Object result = iterator.next();
			Object value = result.getClass().getMethod(keyGetter).invoke(result);
			if (value instanceof StringWithModFlag)
				value = ((StringWithModFlag) value).getOldText();
			// The first match is returned. A getter that yields null never matches.
			if (key.equals(value))
				return result;
		}
		// Fails the test and names the missing key.
		throw new AssertionError("no " + key);
	}
}
