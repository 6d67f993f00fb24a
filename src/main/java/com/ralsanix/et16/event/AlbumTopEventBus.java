package com.ralsanix.et16.event;

/**
 * 通知相册页顶部栏切换为选择模式的图标
 */
public class AlbumTopEventBus {
}
