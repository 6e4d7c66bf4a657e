package com.pelvavan.tools.welnelin.model.splash;

/**
 * 一种启动画面（天气、照片、使用时长……）：编号即类型，名称，以及是否可选。
 */
public class SplashSetting {

	private int id;

	private String name;

	private boolean enabled;

	public SplashSetting(int id, String name, boolean enabled) {
		this.id = id;
		this.name = name;
		this.enabled = enabled;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
