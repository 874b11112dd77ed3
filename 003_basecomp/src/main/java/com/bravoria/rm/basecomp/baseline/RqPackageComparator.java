/*
 * Sorts packages by numeric ID, highest first.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.Comparator;

public class RqPackageComparator implements Comparator {
	 /**
	  * An ID that is null or not an integer counts as 0, since the parse exception is swallowed.
	  * For IDs "3" and "10" the result is 10 minus 3, which is 7, so the package with ID 10 comes
	  * first.
	  */
	 public int compare(Object o1, Object o2) {
		   RqPackage p1 = null;
		   RqPackage p2 = null;

		   p1 = (RqPackage) o1;
		   p2 = (RqPackage) o2;

		   int pkgID1 = 0;
		   int pkgID2 = 0;

		   try {
		   pkgID1 = Integer.parseInt(p1.getID());
		   } catch (Exception ex) { };

		   try {
		   pkgID2 = Integer.parseInt(p2.getID());
		   } catch (Exception ex) { };

		   return pkgID2-pkgID1;
	 }
}
