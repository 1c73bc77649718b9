/*
 * Declares one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package com.landaro.realtime;

public class DefaultValues {
	final public static int DEFAULT_VALUE=0;
}
