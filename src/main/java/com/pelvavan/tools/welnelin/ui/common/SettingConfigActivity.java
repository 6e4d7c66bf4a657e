package com.pelvavan.tools.welnelin.ui.common;

/**
 * 用户中心、调试界面进入的设置：就是设置界面（SettingsActivity）的各项偏好
 */
public class SettingConfigActivity extends SettingsActivity {

}
