package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.Map;

/**
 * 把字符映射为替换字符串的查找表。
 */
@Beta
@GwtCompatible
public final class CharTable {
  private static final char[][] EMPTY = new char[0][0];

  /** 以字符为索引的替换表 */
  private final char[][] table;

  /** 用给定的 {@code source} 构造一个新的 {@code CharTable}. */
  private CharTable(char[][] source) {
    this.table = source;
  }

  @VisibleForTesting
  public static char[][] buildTable(Map<Character, String> map) {
    com.google.common.base.Preconditions.checkNotNull(map);
    if (map.isEmpty()) {
      return EMPTY;
    }
    char max = Collections.max(map.keySet());
    char[][] table = new char[max + 1][];
    for (char c : map.keySet()) {
      table[c] = map.get(c).toCharArray();
    }
    return table;
  }

  /**
   * 生成并返回一个{@link CharTable}，
   * 从给定的{@code Character}到 replacement {@code String}.
   */
  public static CharTable fromMap(Map<Character, String> map) {
    return new CharTable(buildTable(map));
  }

  /**
   * 返回底层的 {@code char[][]}，以字符为索引；长度为最大字符值加一，
   * 未映射的字符对应 null 条目。
   */
  public char[][] getTable() {
    return table;
  }


}
