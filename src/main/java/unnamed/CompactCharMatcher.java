package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.BitSet;

/** An immutable matcher for small BMP-only character sets, with fast lookup. */
@GwtIncompatible
public final class CompactCharMatcher extends w10.Oooo0o {
    // Maximum share of the hash table that may be filled.
    private static final double LOAD_FACTOR = .5;

    // Multipliers used to mix the bits of a character before indexing the table.
    private static final int HASH_MULTIPLIER_1 = 461845907;

    private static final int HASH_MULTIPLIER_2 = -862048943;

    public static final int MAX_SIZE = 0x3FF;

    // Open-addressing table of the matched characters; '\0' marks an empty slot.
    private final char[] table;
    private final long bitmask;
    private final boolean containsZero;

    private CompactCharMatcher(char[] table, long bitmask, boolean containsZero, String description) {
        super(description);
        this.table = table;
        this.bitmask = bitmask;
        this.containsZero = containsZero;
    }

    public static int smearHash(int hash) {
        return HASH_MULTIPLIER_1 * Integer.rotateLeft(hash * HASH_MULTIPLIER_2, 15);
    }

    // Quick pre-check on the low six bits of the character.
    private boolean containsBit(int c) {
        return (bitmask & (1L << c)) != 0;
    }

    /** Builds a matcher for the characters set in the given bit set. */
    public static w10 fromBitSet(BitSet chars, String description) {
        int size = chars.cardinality();
        boolean containsZero = chars.get(0);

        int tableSize = chooseTableSize(size);
        char[] table = new char[tableSize];
        int mask = tableSize - 1;
        int c = chars.nextSetBit(0);
        long bitmask = 0;
        while (c != -1) {
            bitmask |= 1L << c;

            // Linear probing until a free slot is found.
            int hashCode = smearHash(c);
            while (true) {
                hashCode = hashCode & mask;
                if (table[hashCode] == 0) {
                    table[hashCode] = (char) c;
                    break;
                }
                hashCode++;
            }

            c = chars.nextSetBit(c + 1);
        }

        return new CompactCharMatcher(table, bitmask, containsZero, description);
    }

    @VisibleForTesting
    public static int chooseTableSize(int setSize) {
        if (setSize == 1) {
            return 2;
        }
        // Correct the size for open addressing to match desired load factor.
        // Round up to the next highest power of 2.
        int tableSize = Integer.highestOneBit(setSize - 1) << 1;
        while (tableSize * LOAD_FACTOR < setSize) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    @Override
    public boolean matches(char c) {
        if (c == 0) {
            return containsZero;
        }
        if (!containsBit(c)) {
            return false;
        }

        int mask = table.length - 1;
        int startingIndex = smearHash(c) & mask;
        int index = startingIndex;
        do {
            if (table[index] == 0) {
                return false;
            } else if (table[index] == c) {
                return true;
            } else {
                index++;
                index &= mask;
            }
        } while (index != startingIndex);
        return false;
    }

    @Override
    public void setBits(BitSet table) {
        if (containsZero) {
            table.set(0);
        }

        for (char c : this.table) {
            if (c != 0) {
                table.set(c);
            }
        }
    }

}
