package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result2<V> {

    @Nullable
    private final V value;

    @Nullable
    private final Throwable error;

    public Result2(V v) {
        value = v;
        error = null;
    }

    public Result2(Throwable e) {
        error = e;
        value = null;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Result2)) {
            return false;
        }
        Result2<?> other = (Result2<?>) obj;
        if (this.getValue() != null && this.getValue().equals(other.getValue())) {
            return true;
        }
        if (this.getError() != null && other.getError() != null) {
            return this.getError().toString().equals(other.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getValue(), this.getError()});
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return this.error;
    }

}
