/*
 * A Future that also takes listeners, each given an Executor to run it on.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

	public void addListener(Runnable listener, Executor executor);
}
