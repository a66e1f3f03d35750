/*
 * Reads the user JSON and server root from the UserInfoShare instance when constructed and stores
 * them in public fields; each read logs its result and falls back to "" on any exception.
 */
package com.qm.dms;

import android.util.Log;

import com.gardevo.androidutil.user.UserInfoShare;

public class USerinfo {

	private static String 	LOG_TAG = "QM_DTSS";			//日志标识
	public  String  userJson = "";
	public  String  serverRoot="";


	/**
	 * 获取用户信息
	 */
	public String getUserJson()
	{
		String vRet = "";
		try
		{
			Log.d(LOG_TAG,"==getUserJson");
			UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();

			// If getUserInfoShare or getQmData throws, the catch below leaves vRet as "".
			vRet = userInfoShare.getQmData();
			Log.d(LOG_TAG,"vRet="+vRet);
		}
		catch(Exception ex)
		{
			Log.e(LOG_TAG,"==getUserJson出错了,"+ex.getMessage(),ex);
		}
		return vRet;
	}
	public String getServerRoot()
	{
		String vRet = "";
		try
		{
			Log.d(LOG_TAG,"==getServerRoot");
			UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();

			vRet = userInfoShare.getQmHost();
			Log.d(LOG_TAG,"vRet="+vRet);
		}
		catch(Exception ex)
		{
			Log.e(LOG_TAG,"==getServerRoot出错了,"+ex.getMessage(),ex);
		}
		return vRet;
	}

	public static USerinfo getInstance()
	{

		Log.d(LOG_TAG,"创建实例");
		// Each call constructs a new instance, so both values are read again every time.
		return new USerinfo();
	}

	public USerinfo()
	{
		Log.d(LOG_TAG,"创建实例2");
		 userJson = getUserJson();
		 serverRoot = getServerRoot();
	}

}
