package com.elranex.liveservice.modulex.ui.track.model;

/**
 * @ description: 客户跟进model层
 **/
public class RL_Track_Model_Impl implements RL_Track_Model {
}
