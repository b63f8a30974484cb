/*
 * Lists the drive letters D through Z that have no existing root directory, in sorted order; when
 * os.name does not start with "Windows" the set is empty.
 */
package org.ixrato.common.vaults;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import javax.inject.Inject;

public class WindowsDriveLetters {

	@Inject
	public WindowsDriveLetters() {
	}

	public Set<String> getAvailableDriveLetters() {
		Set<String> letters = new TreeSet<>();
		if (System.getProperty("os.name").startsWith("Windows")) {
			for (char letter = 'D'; letter <= 'Z'; letter++) {
				if (!Files.exists(Path.of(letter + ":\\"))) {
					letters.add(String.valueOf(letter));
				}
			}
		}
		return letters;
	}

}
