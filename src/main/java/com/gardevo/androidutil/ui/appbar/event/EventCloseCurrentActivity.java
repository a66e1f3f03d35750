/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.gardevo.androidutil.ui.appbar.event;

public class EventCloseCurrentActivity {

}
