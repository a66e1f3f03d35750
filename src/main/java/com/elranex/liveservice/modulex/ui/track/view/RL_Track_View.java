package com.elranex.liveservice.modulex.ui.track.view;

/**
 * 说明:客户跟进(备件，附件)
 */

public interface RL_Track_View {
}
