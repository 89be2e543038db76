/*
 * Holds the SDK's configuration as read from one JSON object. The static parse method builds a
 * bean by copying 24 keys into fields of the same names. Absent keys become "" through optString,
 * or 0 through optInt. Four getters (close, login, pay and user-center) return Constant.HTTPURL
 * joined to the stored value; the other URL getters return the value as stored. getAppPackages
 * turns the stored andspackagename text back into a list of names.
 */
package com.quavizo.sdk.model;

import com.quavizo.sdk.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKInfoBean
{
	private String andsversion;
	// JSON array of package names
	private String andspackagename;
    private String pay_twd_url;
    /**
     * close_url, login_url, pay_url and usercenter_url are prefixed with Constant.HTTPURL by their
     * getters, while pay_twd_url, request_url, buoy_url, app_url and down_url are handed back
     * unchanged.
     */
    private String close_url;
    private String login_url;
    private String pay_url;
    private String request_url;

    private String gamename;
    private String gameid;
    /**
     * Filled by optInt, so a missing or non-numeric value reads as 0, and a numeric string such as
     * "12" is coerced to 12.
     */
    private int andsvscode;
    private String time;
    /**
     * Also taken with optInt, so it is 0 when the key is absent.
     */
    private int buoy_icon_remote;
    private String buoy_iocn;
    private String app_url;
    private String buoy_icon_right;
    /**
     * Kept as the raw string from JSON, unlike is_show_buoy, which parse turns into a boolean.
     */
    private String is_show_banner;
    private String buoy_icon_left;
    private String buoy_icon_bottom;
    private String buoy_icon_top;
	private String is_show_help;
	private String buoy_url;
	/**
	 * True only when the value's string form is exactly "1"; "true", "0" or a missing key all give
	 * false.
	 */
	private boolean is_show_buoy;
	private String down_url;
	private String usercenter_url;

	public String getPay_twd_url()
	{
		return pay_twd_url;
	}

	public void setPay_twd_url(String pay_twd_url)
	{
		this.pay_twd_url = pay_twd_url;
	}

	public String getAndspackagename()
	{
		return andspackagename;
	}

	public void setAndspackagename(String andspackagename)
	{
		this.andspackagename = andspackagename;
	}

	/**
	 * Returns the package names from andspackagename; a field never parsed (null) gives an empty
	 * list, and on malformed or non-array input the stack trace is printed and the list is empty
	 * or holds only the entries read before the failure.
	 */
	public ArrayList<String> getAppPackages()
	{
		String json = getAndspackagename();
		ArrayList<String> result = new ArrayList<String>();
		// Only a bean that never went through parse, or whose field was set to null, reaches this
		// branch, since parse stores "" for an absent key.
		if (json == null)
		{
			return result;
		}
		try
		{
			// optString yields "" for a missing key, which fails here and ends in an empty list.
			JSONArray array = new JSONArray(json);
			int length = array.length();
			for (int i = 0; i < length; i++)
			{
				result.add(array.getString(i));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static SDKInfoBean parse(JSONObject jsonObject)
	{
		// Created before the null check so the caller always gets a bean; with null input every
		// String field stays null, both ints stay 0 and is_show_buoy stays false, unlike the ""
		// and 0 that parse sets for absent keys.
		SDKInfoBean sdkInfoBean = new SDKInfoBean();
		if (jsonObject == null)
		{
			return sdkInfoBean;
		}

		// optString never returns null, so after a non-null input none of the String fields set
		// below is null.
		sdkInfoBean.setClose_url(jsonObject.optString("close_url"));
		sdkInfoBean.setPay_twd_url(jsonObject.optString("pay_twd_url"));
        sdkInfoBean.setGameid(jsonObject.optString("gameid"));
        sdkInfoBean.setGamename(jsonObject.optString("gamename"));
		sdkInfoBean.setLogin_url(jsonObject.optString("login_url"));
		sdkInfoBean.setPay_url(jsonObject.optString("pay_url"));
		sdkInfoBean.setRequest_url(jsonObject.optString("request_url"));
		sdkInfoBean.setBuoy_url(jsonObject.optString("buoy_url"));

		sdkInfoBean.setUsercenter_url(jsonObject.optString("usercenter_url"));

		sdkInfoBean.setIs_show_buoy("1".equals(jsonObject.optString("is_show_buoy")));
		sdkInfoBean.setBuoy_icon_left(jsonObject.optString("buoy_icon_left"));
		sdkInfoBean.setBuoy_icon_remote(jsonObject.optInt("buoy_icon_remote"));
		sdkInfoBean.setBuoy_icon_right(jsonObject.optString("buoy_icon_right"));
		sdkInfoBean.setBuoy_icon_top(jsonObject.optString("buoy_icon_top"));
		sdkInfoBean.setBuoy_icon_bottom(jsonObject.optString("buoy_icon_bottom"));
		sdkInfoBean.setBuoy_iocn(jsonObject.optString("buoy_iocn"));
		sdkInfoBean.setTime(jsonObject.optString("time"));
		sdkInfoBean.setAndsversion(jsonObject.optString("andsversion"));
		sdkInfoBean.setAndsvscode(jsonObject.optInt("andsvscode"));
		sdkInfoBean.setDown_url(jsonObject.optString("down_url"));
		sdkInfoBean.setIs_show_banner(jsonObject.optString("is_show_banner"));
		sdkInfoBean.setIs_show_help(jsonObject.optString("is_show_help"));
		sdkInfoBean.setApp_url(jsonObject.optString("app_url"));
		// A JSON array value is stored as its JSON text, so ["a.b","c.d"] is kept as that string
		// and getAppPackages later turns it back into the two names.
		sdkInfoBean.setAndspackagename(jsonObject.optString("andspackagename"));
		return sdkInfoBean;
	}

	public String getApp_url()
	{
		return app_url;
	}

	public void setApp_url(String app_url)
	{
		this.app_url = app_url;
	}

	public String getClose_url()
	{
		// With close_url absent from the parsed JSON, the stored value is "" and the result is
		// Constant.HTTPURL alone.
		return Constant.HTTPURL + close_url;
	}

	public void setClose_url(String close_url)
	{
		this.close_url = close_url;
	}

	public String getGameid()
	{
		return gameid;
	}

	public void setGameid(String gameid)
	{
		this.gameid = gameid;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getLogin_url()
	{
		// setLogin_url stores the unprefixed value, so passing this getter's result back into the
		// setter would add the prefix a second time.
		return Constant.HTTPURL + login_url;
	}

	public void setLogin_url(String login_url)
	{
		this.login_url = login_url;
	}

	public String getPay_url()
	{
		return Constant.HTTPURL + pay_url;
	}

	public void setPay_url(String pay_url)
	{
		this.pay_url = pay_url;
	}

	public String getRequest_url()
	{
		// Returned without the Constant.HTTPURL prefix that the close, login, pay and user-center
		// getters add.
		return request_url;
	}

	public void setRequest_url(String request_url)
	{
		this.request_url = request_url;
	}

	public boolean is_show_buoy()
	{
		return is_show_buoy;
	}

	public void setIs_show_buoy(boolean is_show_buoy)
	{
		this.is_show_buoy = is_show_buoy;
	}

	public String getBuoy_url()
	{
		return buoy_url;
	}

	public void setBuoy_url(String buoy_url)
	{
		this.buoy_url = buoy_url;
	}

	public String getBuoy_icon_left()
	{
		return buoy_icon_left;
	}

	public void setBuoy_icon_left(String buoy_icon_left)
	{
		this.buoy_icon_left = buoy_icon_left;
	}

	public int getBuoy_icon_remote()
	{
		return buoy_icon_remote;
	}

	public void setBuoy_icon_remote(int buoy_icon_remote)
	{
		this.buoy_icon_remote = buoy_icon_remote;
	}

	public String getBuoy_icon_right()
	{
		return buoy_icon_right;
	}

	public void setBuoy_icon_right(String buoy_icon_right)
	{
		this.buoy_icon_right = buoy_icon_right;
	}

	public String getBuoy_iocn()
	{
		return buoy_iocn;
	}

	public void setBuoy_iocn(String buoy_iocn)
	{
		this.buoy_iocn = buoy_iocn;
	}

	public String getBuoy_icon_top()
	{
		return buoy_icon_top;
	}

	public void setBuoy_icon_top(String buoy_icon_top)
	{
		this.buoy_icon_top = buoy_icon_top;
	}

    public String getBuoy_icon_bottom() {
        return buoy_icon_bottom;
    }

    public void setBuoy_icon_bottom(String buoy_icon_bottom) {
        this.buoy_icon_bottom = buoy_icon_bottom;
    }

    public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAndsversion() {
		return andsversion;
	}

	public void setAndsversion(String andsversion) {
		this.andsversion = andsversion;
	}

	public int getAndsvscode() {
		return andsvscode;
	}

	public void setAndsvscode(int andsvscode) {
		this.andsvscode = andsvscode;
	}

	public String getDown_url() {
		return down_url;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	public String getIs_show_banner() {
		return is_show_banner;
	}

	public void setIs_show_banner(String is_show_banner) {
		this.is_show_banner = is_show_banner;
	}

	public String getIs_show_help() {
		return is_show_help;
	}

	public void setIs_show_help(String is_show_help) {
		this.is_show_help = is_show_help;
	}

	public String getUsercenter_url() {
		// Prefixed the same way as the close, login and pay URLs.
		return Constant.HTTPURL + usercenter_url;
	}

	public void setUsercenter_url(String usercenter_url) {
		this.usercenter_url = usercenter_url;
	}
}
