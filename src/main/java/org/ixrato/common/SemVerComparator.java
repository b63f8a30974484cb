/*
 * Orders version strings by semantic-version precedence. Build metadata after "+" is dropped, the
 * rest is split at the first "-" into core and pre-release, cores are compared dot-segment by
 * dot-segment, and a pre-release sorts below its release; pre-release tags are compared only when
 * both versions carry one.
 */
package org.ixrato.common;

import java.util.Comparator;

public class SemVerComparator implements Comparator<String> {

	@Override
	public int compare(String version1, String version2) {
		String[] parts1 = version1.split("\\+")[0].split("-", 2);
		String[] parts2 = version2.split("\\+")[0].split("-", 2);
		int result = compareIdentifiers(parts1[0].split("\\."), parts2[0].split("\\."));
		if (result != 0) {
			return result;
		} else if (parts1.length == 1 || parts2.length == 1) {
			// Equal cores with exactly one side lacking a pre-release: "1.2.0-beta" gives lengths
			// 2 and 1, so compare(1, 2) is -1 and it sorts below "1.2.0".
			return Integer.compare(parts2.length, parts1.length); // a pre-release is lower than its release
		} else {
			return compareIdentifiers(parts1[1].split("\\."), parts2[1].split("\\."));
		}
	}

	private int compareIdentifiers(String[] identifiers1, String[] identifiers2) {
		for (int i = 0; i < Math.min(identifiers1.length, identifiers2.length); i++) {
			int result = compareIdentifier(identifiers1[i], identifiers2[i]);
			if (result != 0) {
				return result;
			}
		}
		// When all shared positions match, the longer list wins, so "1.2" sorts below "1.2.1".
		return Integer.compare(identifiers1.length, identifiers2.length);
	}

	private int compareIdentifier(String identifier1, String identifier2) {
		boolean numeric1 = identifier1.matches("\\d+");
		boolean numeric2 = identifier2.matches("\\d+");
		if (numeric1 && numeric2) {
			// Numeric comparison makes "10" greater than "9", which string order would reverse.
			return Long.compare(Long.parseLong(identifier1), Long.parseLong(identifier2));
		} else if (numeric1 || numeric2) {
			// A numeric identifier always sorts below an alphanumeric one.
			return numeric1 ? -1 : 1;
		} else {
			return identifier1.compareTo(identifier2);
		}
	}

}
