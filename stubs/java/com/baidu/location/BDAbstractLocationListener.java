// Stand-in for the Baidu location SDK's listener: receives the fixes that LocationClient hands on.
package com.baidu.location;

/**
 * Receives each location fix.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
