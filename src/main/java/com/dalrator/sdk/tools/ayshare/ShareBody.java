/*
 * Public, unchecked fields filled in by the caller, any of which may be null. DalratorShare treats
 * a null or empty imagePath or callbackUrl as absent.
 */
package com.dalrator.sdk.tools.ayshare;

/**
 * What the app shares.
 */
public class ShareBody {
	public String shareUrl;
	public String badgeTitle;
	public String badgeDescription;
	/** A local image to share, else the app logo is shared. */
	public String imagePath;
	/** Where the app's server is told of the share. */
	public String callbackUrl;
}
