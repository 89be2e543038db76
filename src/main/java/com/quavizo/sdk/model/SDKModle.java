/*
 * Keeps process-wide SDK state in one lazily created instance. setSDKInfo and setUserInfo parse
 * server response text and keep the new bean only when its state is 1. setSDKInfo also raises the
 * static init flag, which clearSDKInfo resets along with both beans. pid, the platform tag, the
 * version and the two keys are plain values that callers set and read.
 */
package com.quavizo.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 母包基本信息管理
 *
 */
public class SDKModle
{
	private volatile SDKInfoBean sdkInfoBean;
	private volatile ZqUserInfoBean userInfoBean;
	private int pid;
	/**
	 * sdk 渠道信息表示
	 */
	private String sdkPlatformTag;
	private String sdkVersion;
	private static boolean isInit = false;
	public String desKey;//加密Key
	public String signKey;//签名key

	private static volatile SDKModle instance = null;

	private SDKModle()
	{

	}

	/**
	 * Double-checked locking: the volatile instance field lets threads that skip the lock see a
	 * fully built object.
	 */
	public static SDKModle getInstance()
	{
		if (instance == null)
		{
			synchronized (SDKModle.class)
			{
				if (instance == null)
				{
					instance = new SDKModle();
				}
			}
		}

		return instance;
	}

	public synchronized SDKInfoBean getSDKInfo()
	{
		return sdkInfoBean;
	}
	
	/**
	 * 存储sdkinfo信息
	 * @param backString
	 */
	public void setSDKInfo(String backString)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(backString);
			// getInt throws JSONException when state is missing or not numeric, and the catch then
			// leaves the previous bean and init flag untouched; any state other than 1 leaves them
			// untouched as well.
			if (jsonObject.getInt("state") == 1)
			{
				JSONObject returnData = jsonObject.getJSONObject("data");
				sdkInfoBean = SDKInfoBean.parse(returnData);
				setIsInit(true);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	private void setIsInit(boolean b)
	{
		isInit = b;
	}
	
	public boolean isInit()
	{
		return isInit;
	}

	public void setUserInfo(String backString)
	{
		try {
			JSONObject jsonObject = new JSONObject(backString);
			// optInt, unlike getInt in setSDKInfo, turns a missing state into 0, so the old
			// userInfoBean stays in place instead of an exception being printed.
			if (jsonObject.optInt("state") == 1)
			{
				JSONObject dataJsonObject = jsonObject.optJSONObject("data");
				userInfoBean = ZqUserInfoBean.parse(dataJsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ZqUserInfoBean getUserInfo() {
		return userInfoBean;
	}

	public String getSdkPlatformTag()
	{
		return sdkPlatformTag;
	}

	public void setSdkPlatformTag(String sdkPlatform)
	{
		this.sdkPlatformTag = sdkPlatform;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getDesKey() {
		return desKey;
	}

	public void setDesKey(String desKey) {
		this.desKey = desKey;
	}

	public String getSignKey() {
		return signKey;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void clearSDKInfo()
	{
		// isInit is static, so this resets the flag for the class, and the next setSDKInfo with
		// state 1 sets it again.
		isInit = false;
		sdkInfoBean = null;
		userInfoBean = null;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getPid() {
		return pid;
	}


}
