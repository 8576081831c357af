package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

@GwtCompatible
public class Joiner {
	private final String separator;

	public Joiner(Joiner joiner, JoinerMarker marker) {
		this(joiner);
	}

	public static String getSeparator(Joiner joiner) {
		return joiner.separator;
	}

	public static Joiner onChar(char separator) {
		return new Joiner(String.valueOf(separator));
	}

	public static Joiner on(String separator) {
		return new Joiner(separator);
	}

	private static Iterable<Object> toIterable(Object first, Object second, Object[] rest) {
		Preconditions2.checkNotNull(rest);
		return new AbstractList<Object>() {

			@Override
			public int size() {
				return rest.length + 2;
			}

			@Override
			public Object get(int index) {
				if (index == 0) {
					return first;
				}
				if (index == 1) {
					return second;
				}
				return rest[index - 2];
			}
		};
	}

	public Joiner skipNulls2() {
		return new Joiner(this, null) {

			@Override
			public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
				Preconditions2.checkNotNull(appendable, "appendable");
				Preconditions2.checkNotNull(parts, "parts");
				while (parts.hasNext()) {
					Object part = parts.next();
					if (part != null) {
						appendable.append(Joiner.this.toCharSequence(part));
						break;
					}
				}
				while (parts.hasNext()) {
					Object part2 = parts.next();
					if (part2 != null) {
						appendable.append(Joiner.getSeparator(Joiner.this));
						appendable.append(Joiner.this.toCharSequence(part2));
					}
				}
				return appendable;
			}

			@Override
			public MapJoiner withKeyValueSeparator(String separator) {
				throw new UnsupportedOperationException("can't use .skipNulls() with maps");
			}

			@Override
			public Joiner useForNull(String nullText) {
				throw new UnsupportedOperationException("already specified skipNulls");
			}
		};
	}

	public final String join(Object first, Object second, Object... rest) {
		return join(toIterable(first, second, rest));
	}

	@CanIgnoreReturnValue
	public <A extends Appendable> A appendTo(A appendable, Iterable<?> parts) throws IOException {
		return appendTo(appendable, parts.iterator());
	}

	@CanIgnoreReturnValue
	public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
		Preconditions2.checkNotNull(appendable);
		if (parts.hasNext()) {
			appendable.append(toCharSequence(parts.next()));
			while (parts.hasNext()) {
				appendable.append(separator);
				appendable.append(toCharSequence(parts.next()));
			}
		}
		return appendable;
	}

	public CharSequence toCharSequence(Object part) {
		Preconditions2.checkNotNull(part);
		return part instanceof CharSequence ? (CharSequence) part : part.toString();
	}

	public MapJoiner withKeyValueSeparator(char keyValueSeparator) {
		return withKeyValueSeparator(String.valueOf(keyValueSeparator));
	}

	@CanIgnoreReturnValue
	public final StringBuilder appendTo(StringBuilder builder, Iterator<?> parts) {
		try {
			// Cast selects the generic Appendable overload rather than this one.
			appendTo((Appendable) builder, parts);
			return builder;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	public MapJoiner withKeyValueSeparator(String keyValueSeparator) {
		return new MapJoiner(this, keyValueSeparator, null);
	}

	public final String join(Iterable<?> parts) {
		return join(parts.iterator());
	}

	public final String join(Object[] parts) {
		return join(Arrays.asList(parts));
	}

	@CanIgnoreReturnValue
	public final StringBuilder appendTo(StringBuilder builder, Object first, Object second, Object... rest) {
		return appendTo(builder, toIterable(first, second, rest));
	}

	@CanIgnoreReturnValue
	public final <A extends Appendable> A appendTo(A appendable, Object[] parts) throws IOException {
		return appendTo(appendable, Arrays.asList(parts));
	}

	@CanIgnoreReturnValue
	public final <A extends Appendable> A appendTo(A appendable, Object first, Object second, Object... rest) throws IOException {
		return appendTo(appendable, toIterable(first, second, rest));
	}

	@CanIgnoreReturnValue
	public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
		return appendTo(builder, parts.iterator());
	}

	public final String join(Iterator<?> parts) {
		return appendTo(new StringBuilder(), parts).toString();
	}

	@CanIgnoreReturnValue
	public final StringBuilder appendTo(StringBuilder builder, Object[] parts) {
		return appendTo(builder, Arrays.asList(parts));
	}

	public Joiner useForNull(String nullText) {
		Preconditions2.checkNotNull(nullText);
		return new Joiner(this, null) {

			@Override
			public CharSequence toCharSequence(Object o) {
				return o == null ? nullText : Joiner.this.toCharSequence(o);
			}

			@Override
			public Joiner skipNulls2() {
				throw new UnsupportedOperationException("already specified useForNull");
			}

			@Override
			public Joiner useForNull(String nullText) {
				throw new UnsupportedOperationException("already specified useForNull");
			}
		};
	}

	private Joiner(String separator) {
		this.separator = Preconditions2.checkNotNull(separator);
	}

	private Joiner(Joiner prototype) {
		this.separator = prototype.separator;
	}

	public static final class MapJoiner {
		private final Joiner joiner;
		private final String keyValueSeparator;

		public MapJoiner(Joiner joiner, String keyValueSeparator, JoinerMarker marker) {
			this(joiner, keyValueSeparator);
		}

		@Beta
		@CanIgnoreReturnValue
		public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Map.Entry<?, ?>> parts) throws IOException {
			Preconditions2.checkNotNull(appendable);
			if (parts.hasNext()) {
				Map.Entry<?, ?> entry = parts.next();
				appendable.append(joiner.toCharSequence(entry.getKey()));
				appendable.append(keyValueSeparator);
				appendable.append(joiner.toCharSequence(entry.getValue()));
				while (parts.hasNext()) {
					appendable.append(Joiner.getSeparator(joiner));
					Map.Entry<?, ?> e = parts.next();
					appendable.append(joiner.toCharSequence(e.getKey()));
					appendable.append(keyValueSeparator);
					appendable.append(joiner.toCharSequence(e.getValue()));
				}
			}
			return appendable;
		}

		@Beta
		@CanIgnoreReturnValue
		public StringBuilder appendTo(StringBuilder builder, Iterable<? extends Map.Entry<?, ?>> entries) {
			return appendTo(builder, entries.iterator());
		}

		@Beta
		@CanIgnoreReturnValue
		public <A extends Appendable> A appendTo(A appendable, Iterable<? extends Map.Entry<?, ?>> entries) throws IOException {
			return appendTo(appendable, entries.iterator());
		}

		@Beta
		public String join(Iterator<? extends Map.Entry<?, ?>> entries) {
			return appendTo(new StringBuilder(), entries).toString();
		}

		@Beta
		public String join(Iterable<? extends Map.Entry<?, ?>> entries) {
			return join(entries.iterator());
		}

		@Beta
		@CanIgnoreReturnValue
		public StringBuilder appendTo(StringBuilder builder, Iterator<? extends Map.Entry<?, ?>> entries) {
			try {
				// Cast selects the generic Appendable overload rather than this one.
				appendTo((Appendable) builder, entries);
				return builder;
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}

		@CanIgnoreReturnValue
		public <A extends Appendable> A appendTo(A appendable, Map<?, ?> map) throws IOException {
			return appendTo(appendable, map.entrySet());
		}

		@CanIgnoreReturnValue
		public StringBuilder appendTo(StringBuilder builder, Map<?, ?> map) {
			return appendTo(builder, map.entrySet());
		}

		public String join(Map<?, ?> map) {
			return join(map.entrySet());
		}

		public MapJoiner useForNull(String nullText) {
			return new MapJoiner(joiner.useForNull(nullText), keyValueSeparator);
		}

		private MapJoiner(Joiner joiner, String keyValueSeparator) {
			this.joiner = joiner;
			this.keyValueSeparator = Preconditions2.checkNotNull(keyValueSeparator);
		}
	}
}
