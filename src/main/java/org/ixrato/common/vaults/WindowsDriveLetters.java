package org.ixrato.common.vaults;

import java.nio.file.FileSystems;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.StreamSupport;
import javax.inject.Inject;

public class WindowsDriveLetters {

	private static final boolean IS_WINDOWS = System.getProperty("os.name").startsWith("Windows");

	@Inject
	public WindowsDriveLetters() {
	}

	public Set<String> getAvailableDriveLetters() {
		if (!IS_WINDOWS) {
			return Set.of();
		}
		Set<String> occupied = StreamSupport.stream(FileSystems.getDefault().getRootDirectories().spliterator(), false).map(root -> root.toString().substring(0, 1)).collect(Collectors.toSet());
		return IntStream.rangeClosed('D', 'Z').mapToObj(c -> String.valueOf((char) c)).filter(letter -> !occupied.contains(letter)).collect(Collectors.toCollection(TreeSet::new));
	}

}
