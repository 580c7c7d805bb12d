/*
 * Looks up a resource id by reflection on the app's generated R class, starting from a dotted
 * name.
 */
package com.dalrator.sdk.engine;

/**
 * Finds the app's resources by the names that they have in code.
 */
public class A {

	/**
	 * Gives the id of "R.type.name" in the app's generated R, or 0 when there is no such resource.
	 */
	public static int Y(String name) {
		String[] parts = name.split("\\.");
		try {
			// R.drawable.logo reads the static field logo of R$drawable. A name with fewer than
			// three parts, or an unknown class or field, ends in 0.
			return Class.forName("com.dalrator.myapp.R$" + parts[1]).getField(parts[2]).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
