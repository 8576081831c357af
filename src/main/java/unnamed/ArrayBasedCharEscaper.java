package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayBasedCharEscaper extends CharEscaper {
    private final char[][] replacements;
    private final int replacementsLength;
    private final char safeMin;
    private final char safeMax;

    public abstract char[] escapeSlow(char c);

    public ArrayBasedCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(CharTable.fromMap(replacementMap), safeMin, safeMax);
    }

    @Override
    public final String escape(String string) {
        Preconditions2.checkNotNull(string);
        for (int i = 0; i < string.length(); i++) {
            char charAt = string.charAt(i);
            if ((charAt < this.replacementsLength && this.replacements[charAt] != null) || charAt > this.safeMax || charAt < this.safeMin) {
                return escapeSlow(string, i);
            }
        }
        return string;
    }

    @Override
    public final char[] escape(char c) {
        if (c < this.replacementsLength) {
            char[] cArr = this.replacements[c];
            if (cArr != null) {
                return cArr;
            }
        }
        if (c >= this.safeMin && c <= this.safeMax) {
            return null;
        }
        return escapeSlow(c);
    }

    public ArrayBasedCharEscaper(CharTable table, char safeMin, char safeMax) {
        Preconditions2.checkNotNull(table);
        this.replacements = table.getTable();
        this.replacementsLength = this.replacements.length;
        // An empty safe range marks every character as unsafe.
        if (safeMax < safeMin) {
            safeMax = 0;
            safeMin = 65535;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }
}
