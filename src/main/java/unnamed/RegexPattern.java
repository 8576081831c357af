package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class RegexPattern {
  public abstract FlagProvider matcher(CharSequence input);

  public abstract String pattern();

  public abstract int flags();

  @Override
  public abstract String toString();

  public static RegexPattern compile(String pattern) {
    return RegexEngine.compile(pattern);
  }

  public static boolean isPcreLike() {
    return RegexEngine.isPcreLike();
  }
}
