package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;

@Beta
@GwtCompatible
public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {}
