/*
 * Single-method interface that yields a T on each get call, so a lambda can implement it.
 */
package app.annotation.meta;

public interface Supplier<T> {
	T get();
}
