package com.obvanix.trailer.service;

/**
 * A banner of /GetBanners. bannerType 1 makes bannerValue a post id, 3 a web page's URL.
 */
public class BannerInfo {

	private String bannerImgUrl;
	private String bannerName;
	private int bannerType;
	private String bannerValue;

	public String getBannerImgUrl() {
		return bannerImgUrl;
	}

	public String getBannerName() {
		return bannerName;
	}

	public int getBannerType() {
		return bannerType;
	}

	public String getBannerValue() {
		return bannerValue;
	}
}
