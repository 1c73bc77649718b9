/*
 * Holds only a BindingBuildInfo annotation; the class declares no members.
 */
package com.landaro.realtime;

@androidx.databinding.BindingBuildInfo
public class DataBindingMarker {
}
