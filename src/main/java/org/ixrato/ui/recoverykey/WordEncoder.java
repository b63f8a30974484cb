/*
 * Encodes bytes as pronounceable four-letter words and decodes them back. Each word is two
 * consonant-vowel syllables from a 75-syllable alphabet, which gives 4096 distinct words for
 * 12-bit values. The constructor builds the reverse map once, so decoding is a lookup.
 */
package org.ixrato.ui.recoverykey;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import javax.inject.Inject;

class WordEncoder {

	private static final String CONSONANTS = "bdfghklmnprstvz";
	private static final String VOWELS = "aeiou";
	private static final int WORD_COUNT = 4096;

	private final Map<String, Integer> indices = new HashMap<>();

	@Inject
	WordEncoder() {
		for (int i = 0; i < WORD_COUNT; i++) {
			indices.put(word(i), i);
		}
	}

	private static String word(int index) {
		// Example: 76 gives syllable(1) + syllable(1) = "dada", and 0 gives "baba".
		return syllable(index / 75) + syllable(index % 75);
	}

	private static String syllable(int i) {
		return "" + CONSONANTS.charAt(i % 15) + VOWELS.charAt(i / 15 % 5);
	}

	// each 3 bytes become two words of 12 bits: data.length must be a multiple of 3
	String encode(byte[] data) {
		StringJoiner joiner = new StringJoiner(" ");
		for (int i = 0; i < data.length; i += 3) {
			// Example: the bytes 0x00 0x10 0x4C form the group 0x00104C; its high 12 bits, 1, give
			// "bada" and its low 12 bits, 76, give "dada".
			int group = (data[i] & 0xFF) << 16 | (data[i + 1] & 0xFF) << 8 | data[i + 2] & 0xFF;
			joiner.add(word(group >> 12));
			joiner.add(word(group & 0xFFF));
		}
		return joiner.toString();
	}

	byte[] decode(String encoded) {
		// Case is ignored, as is whitespace around or between the words.
		String[] split = encoded.trim().toLowerCase(Locale.ROOT).split("\\s+");
		if (split.length % 2 != 0) {
			throw new IllegalArgumentException("Odd number of words");
		}
		byte[] result = new byte[split.length / 2 * 3];
		for (int i = 0; i < split.length / 2; i++) {
			int group = indexOf(split[2 * i]) << 12 | indexOf(split[2 * i + 1]);
			result[3 * i] = (byte) (group >> 16);
			result[3 * i + 1] = (byte) (group >> 8);
			result[3 * i + 2] = (byte) group;
		}
		return result;
	}

	private int indexOf(String word) {
		Integer index = indices.get(word);
		if (index == null) {
			throw new IllegalArgumentException("Not a recovery key word: " + word);
		}
		return index;
	}

}
