/*
 * Holds one mutable static int, VIEW_LAYOUT_SPLASH, starting at zero.
 */
package com.qm.dms;

public class RInformation
{
public static int VIEW_LAYOUT_SPLASH = 0;
}
