// Stand-in for the unserved AndroidAutoSize library: only the members the app calls.
package me.jessyan.autosize.internal;

/**
 * Marks an activity that should keep the system density (no screen adaptation).
 */
public interface CancelAdapt {
}
