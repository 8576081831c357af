/*
 * Stand-in for an internal class of ByteDance AppLog (com.bytedance.applog, not served here) that
 * the tree names by its shrunk name u0: only passed to a constructor, never used.
 */
package com.bytedance.applog;

public class u0 {
}
