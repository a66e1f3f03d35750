/*
 * Empty type for the track screen's model layer, implemented by RL_Track_Model_Impl.
 */
package com.elranex.liveservice.modulex.ui.track.model;

public interface RL_Track_Model {
}
