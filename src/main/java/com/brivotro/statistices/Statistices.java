/*
 * Collects analytics records on an Android device (errors, custom events, message opens and page
 * visits), keeps each kind as a list in a local cache under the keys error, event, message and
 * app, and uploads them in batches to a tracking server. Build must run first: it checks the app
 * secret, picks the server root, starts an IP lookup, optionally saves user details, and calls
 * STARTUP. STARTUP sends up to 500 cached records per kind, but only on Wi-Fi. After a successful
 * reply, cut drops that batch from the cache and the matching listener is told. Each tracker
 * method builds one record, attaches encrypted user details when a secret is stored, and appends
 * it to its cache list.
 */
package com.brivotro.statistices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.brivotro.statistices.http.RDHttpClient;
import com.elranex.liveservice.modulex.http.RDJsonHttpResponseHandler;
import com.elranex.liveservice.modulex.http.RDRequestParams;
import com.brivotro.statistices.util.AESOperator;
import com.brivotro.statistices.util.Object2Json;
import com.brivotro.statistices.util.RDSPFObjectUtil;
import com.brivotro.statistices.util.SPFUtil;
import com.brivotro.statistices.util.Screen;
import com.brivotro.statistices.util.Sign;
import com.brivotro.statistices.util.TimeTran;
import com.brivotro.statistices.vo.AppTracker;
import com.brivotro.statistices.vo.ErrorTracker;
import com.brivotro.statistices.vo.EventTracker;
import com.brivotro.statistices.vo.MessageTracker;
import com.brivotro.statistices.vo.Secret;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述 统计上传的类
 */
public class Statistices {
	/**
	 * Upper bound on records sent per kind in one STARTUP pass. A cache of 1200 errors sends 500
	 * on the first start, 500 on the next once the first batch is cut, and the last 200 on the
	 * third.
	 */
	private static int num = 500;
	/**
	 * 设备Ip地址
	 */
	public static String ipAddress = null;
	/**
	 * Ip地址获取的地址
	 */
	public static String ipAddressUrl = "http://ip.chinaz.com/getip.aspx";
	/**
	 * 正式环境
	 */
	public static String PRO = "pro";
	/**
	 * 开发测试环境
	 */
	public static String UAT = "uat";

	/**
	 * Href of the last page passed to APPTRACKER. A following call with index "2" copies it into
	 * pageFrom before it is overwritten with the new href.
	 */
	public static String TRACKERPAGE = null;
	/**
	 * 正式环境域名
	 */
	private static String PROURL = "http://tracker.example/";

	/**
	 * 开发测试环境域名
	 */
	private static String UATURL = "http://analysisuat.example:8765/";

	/**
	 * Starts at the test root. Build switches it to the production root only when RUN equals PRO,
	 * and nothing in this class sets it back.
	 */
	private static String ROOT = UATURL; // 根映射路径

	private static String TRACK = "track/"; // 统计path

	private static String TRACKER = "tracker/"; // 交易path

	/**
	 * Endpoint names appended by getUrl. Each one receives the batch read from its own cache key:
	 * app, error, event or message.
	 */
	private static String APPTRACKER = "appTracker";// 统计交易

	private static String APPERRORTRACKER = "appErrorTracker";// 统计错误日志

	private static String APPEVENTTRACKER = "appEventTracker";// 统计事件日志

	private static String APPMESSAGETRACKER = "appMessageTracker";// 统计日志

	/**
	 * These four hold the cached list last read by STARTUP. They are reloaded on every Wi-Fi start
	 * and are read only inside STARTUP.
	 */
	private static ArrayList<ErrorTracker> errorArrayListStartUp = null; // 错误列表-启动

	private static ArrayList<EventTracker> eventArrayListStartUp = null; // 事件列表-启动

	private static ArrayList<MessageTracker> messageArrayListStartUp = null; // 消息列表-启动

	private static ArrayList<AppTracker> appTrackerArrayListStartUp = null; // 页面交易记录

	/**
	 * Set by Build. Every tracker method returns -1 while it is null or empty, and it is also
	 * passed to AESOperator.getInstance when user details are encrypted.
	 */
	private static String appSecret = null; // idApp 应用的实际Id

	/**
	 * Version given to Build, used by the shorter APPTRACKER overload. A null here is stored as an
	 * empty string in the record.
	 */
	private static String appVersion = null;

	/**
	 * Joins the current root, the two path segments and the endpoint. For example,
	 * getUrl(APPEVENTTRACKER) gives the root followed by track/tracker/appEventTracker.
	 */
	private static String getUrl(String method) {
		return ROOT + TRACK + TRACKER + method;
	}

	/**
	 * 错误统计格式绑定状态修改
	 * 
	 */
	public interface ErrorStartUpListener {
		/**
		 * Called from the upload success handler with the exact batch that was sent (at most 500
		 * entries) and the server's JSON response, after that batch has been cut from the cache.
		 */
		void onStartUpFinish(ArrayList<ErrorTracker> errorArrayTmp,
				JSONObject obj);
	}

	/**
	 * 事件统计记录格式绑定状态修改
	 * 
	 */
	public interface EventStartUpListener {
		/**
		 * Same contract as the error listener, for the event cache.
		 */
		void onStartUpFinish(ArrayList<EventTracker> eventArrayTmp,
				JSONObject obj);
	}

	/**
	 * 消息统计格式绑定状态修改
	 * 
	 */
	public interface MessageStartUpListener {
		/**
		 * Same contract as the error listener, for the message cache.
		 */
		void onStartUpFinish(ArrayList<MessageTracker> messageArrayTmp,
				JSONObject obj);
	}

	/**
	 * 页面统计格式绑定状态修改
	 * 
	 */
	public interface AppTrackerStartUpListener {
		/**
		 * Same contract as the error listener, for the page record cache.
		 */
		void onStartUpFinish(ArrayList<AppTracker> appTrackerArrayTmp,
				JSONObject obj);
	}

	/**
	 * Listeners are read when an upload succeeds, not when it starts. A listener set after STARTUP
	 * therefore still hears about uploads already under way, and null means no notice.
	 */
	private static ErrorStartUpListener errorStartUpListener = null; // 错误回调

	private static EventStartUpListener eventStartUpListener = null; // 事件回调

	private static MessageStartUpListener messageStartUpListener = null; // 消息回调

	private static AppTrackerStartUpListener appTrackerStartUpListener = null; // 页面回调

	public static void setErrorStartUpListener(
			ErrorStartUpListener errorStartUpListener) {
		Statistices.errorStartUpListener = errorStartUpListener;
	}

	public static void setEventStartUpListener(
			EventStartUpListener eventStartUpListener) {
		Statistices.eventStartUpListener = eventStartUpListener;
	}

	public static void setMessageStartUpListener(
			MessageStartUpListener messageStartUpListener) {
		Statistices.messageStartUpListener = messageStartUpListener;
	}

	public static void setAppTrackerStartUpListener(
			AppTrackerStartUpListener appTrackerStartUpListener) {
		Statistices.appTrackerStartUpListener = appTrackerStartUpListener;
	}

	/**
	 * Same start-up as the longer overload but leaves stored user details alone, so any secret
	 * saved earlier through SECRET keeps being attached to new records.
	 */
	public static void Build(Context context, String _appSecret,
			String _appVersion, String RUN) throws NoAppIdException {
		// A missing secret is rejected before any state changes, so a failed call leaves the root,
		// version and secret as they were.
		if (_appSecret == null || "".equals(_appSecret)) {
			throw new NoAppIdException();
		}
		if (PRO.equals(RUN)) {
			ROOT = PROURL;
		}
		appVersion = _appVersion;
		appSecret = _appSecret;

		// This only fires the request. ipAddress is filled in later by its success handler, so
		// records made before then carry whatever value it held.
		getIPAddress(context);

		// Runs after appSecret is stored so that the launch page record STARTUP writes passes the
		// secret check.
		STARTUP(context, _appVersion);

	}

	/**
	 * 初始化启动方法
	 *
	 * @param _appSecret
	 *            appKey 应用访问秘钥,为null或空时抛出NoAppIdException
	 * @param _appVersion
	 *            链接版本号1.0.0等,参数可以为null
	 * @param RUN
	 *            运行环境,PRO 为正式环境,其它为开发测试环境
	 * @param _userid
	 *            用户的id, 参数可以为null
	 * @param _username
	 *            用户的姓名，参数可以为null
	 * @param _phone
	 *            用户的手机号，参数可以为null
	 * @param _code
	 *            用户的证件号，参数可以为null
	 * @param _vin
	 *            用户的订单号，参数可以为null
	 * @param context
	 *            上下文类
	 * @throws NoAppIdException
	 *             自定义抛出期望
	 */
	public static void Build(Context context, String _appSecret,
			String _appVersion, String RUN, String _userid, String _username,
			String _phone, String _code, String _vin) throws NoAppIdException {
		if (_appSecret == null || "".equals(_appSecret)) {
			throw new NoAppIdException();
		}
		if (PRO.equals(RUN)) {
			ROOT = PROURL;
		}
		appVersion = _appVersion;

		appSecret = _appSecret;

		getIPAddress(context);

		// User details are saved before STARTUP so the launch page record it writes already gets
		// encrypted userinfo.
		SECRET(context, _userid, _username, _phone, _code, _vin);

		STARTUP(context, _appVersion);

	}

	/**
	 *
	 * 启动方法, 在WiFi下分批上传本地缓存的统计记录
	 * 
	 * @param _appVersion
	 *            版本号
	 * @param context
	 *            程序的上下文环境
	 */
	public static void STARTUP(Context context, String _appVersion) {
		// Without Wi-Fi nothing is uploaded and the caches keep growing. The launch record below
		// is still written either way.
		if (hasWifiConnection(context)) {
			errorArrayListStartUp = null;
			errorArrayListStartUp = (ArrayList<ErrorTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "error");
			// A missing key or an empty list skips this kind without sending a request.
			if ((!(errorArrayListStartUp == null))
					&& (!(errorArrayListStartUp.size() == 0))) {

				// Copies the first entries into a list of its own, which the success handler later
				// passes to the listener.
				final ArrayList<ErrorTracker> errorArrayTmp = new ArrayList<ErrorTracker>();

				if (errorArrayListStartUp.size() > num) {
					errorArrayTmp.addAll(errorArrayListStartUp.subList(0, num));
				} else {
					errorArrayTmp.addAll(errorArrayListStartUp);
				}
				// This JSON is both what is sent and what cut compares against the cache head, so
				// the batch must serialize the same way on both sides.
				JSONArray rdp = Object2Json.Object2Json(errorArrayTmp);

				RDHttpClient.Body(context, getUrl(APPERRORTRACKER), rdp,
						new RDJsonHttpResponseHandler() {
							@Override
							public void onFailure(Throwable e,
									JSONObject errorResponse) {
								// On failure the cache is left as it was, so the same records are
								// sent again on a later Wi-Fi start.
								super.onFailure(e, errorResponse);
							}

							@Override
							public void onSuccess(int statusCode,
									JSONObject response) {
								super.onSuccess(statusCode, response);
								// The sent batch is removed before the listener is notified, so a
								// listener reading the cache already sees it without these
								// records.
								cut(context, "error", rdp);
								if (!(errorStartUpListener == null)) {
									errorStartUpListener.onStartUpFinish(
											errorArrayTmp, response);
								}
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
			// The event, message and app caches follow the same read, cap, send and cut steps as
			// errors. Each kind is uploaded on its own, so one failing does not hold back the
			// others.
			eventArrayListStartUp = (ArrayList<EventTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "event");
			if ((!(eventArrayListStartUp == null))
					&& (!(eventArrayListStartUp.size() == 0))) {

				final ArrayList<EventTracker> eventArrayTmp = new ArrayList<EventTracker>();
				if (eventArrayListStartUp.size() > num) {
					eventArrayTmp.addAll(eventArrayListStartUp.subList(0, num));
				} else {
					eventArrayTmp.addAll(eventArrayListStartUp);
				}
				JSONArray rdp = Object2Json.Object2Json(eventArrayTmp);

				RDHttpClient.Body(context, getUrl(APPEVENTTRACKER), rdp,
						new RDJsonHttpResponseHandler() {
							@Override
							public void onFailure(Throwable e,
									JSONObject errorResponse) {
								super.onFailure(e, errorResponse);
							}

							@Override
							public void onSuccess(int statusCode,
									JSONObject response) {
								super.onSuccess(statusCode, response);
								cut(context, "event", rdp);
								if (!(eventStartUpListener == null)) {
									eventStartUpListener.onStartUpFinish(
											eventArrayTmp, response);
								}
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
			messageArrayListStartUp = (ArrayList<MessageTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "message");
			if ((!(messageArrayListStartUp == null))
					&& (!(messageArrayListStartUp.size() == 0))) {

				final ArrayList<MessageTracker> messageArrayTmp = new ArrayList<MessageTracker>();
				if (messageArrayListStartUp.size() > num) {
					messageArrayTmp.addAll(messageArrayListStartUp.subList(0,
							num));
				} else {
					messageArrayTmp.addAll(messageArrayListStartUp);
				}

				JSONArray rdp = Object2Json.Object2Json(messageArrayTmp);
				RDHttpClient.Body(context, getUrl(APPMESSAGETRACKER), rdp,
						new RDJsonHttpResponseHandler() {
							@Override
							public void onFailure(Throwable e,
									JSONObject errorResponse) {
								super.onFailure(e, errorResponse);
							}

							@Override
							public void onSuccess(int statusCode,
									JSONObject response) {
								super.onSuccess(statusCode, response);
								cut(context, "message", rdp);
								if (!(messageStartUpListener == null)) {
									messageStartUpListener.onStartUpFinish(
											messageArrayTmp, response);
								}
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
			// The launch record made at the end of this call is appended after this read, so it
			// waits for a later start.
			appTrackerArrayListStartUp = (ArrayList<AppTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "app");
			if ((!(appTrackerArrayListStartUp == null))
					&& (!(appTrackerArrayListStartUp.size() == 0))) {

				final ArrayList<AppTracker> appTrackerArrayTmp = new ArrayList<AppTracker>();

				if (appTrackerArrayListStartUp.size() > num) {
					appTrackerArrayTmp.addAll(appTrackerArrayListStartUp.subList(0,
							num));
				} else {
					appTrackerArrayTmp.addAll(appTrackerArrayListStartUp);
				}
				JSONArray rdp = Object2Json.Object2Json(appTrackerArrayTmp);

				RDHttpClient.Body(context, getUrl(APPTRACKER), rdp,
						new RDJsonHttpResponseHandler() {
							@Override
							public void onFailure(Throwable e,
									JSONObject errorResponse) {
								super.onFailure(e, errorResponse);
							}

							@Override
							public void onSuccess(int statusCode,
									JSONObject response) {
								super.onSuccess(statusCode, response);
								cut(context, "app", rdp);
								if (!(appTrackerStartUpListener == null)) {
									appTrackerStartUpListener.onStartUpFinish(
											appTrackerArrayTmp, response);
								}
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
		}
		// 页面访问统计
		APPTRACKER(context, "", "0", _appVersion, "", "", true);
	}

	/**
	 * 切割: 服务器确认后, 从本地缓存中删除已上传的这一批记录. 上传期间新增的记录排在后面, 保留;
	 * 缓存前面的记录已不是这一批时(已被另一次上传切割), 不删除
	 * 
	 * @param name
	 *            缓存的名称 error, event, message 或 app
	 * @param uploaded
	 *            已上传的记录
	 */
	private static void cut(Context context, String name, JSONArray uploaded) {
		// Re-reads the cache instead of reusing the list from STARTUP, because records may have
		// been appended while the request was in flight.
		ArrayList list = (ArrayList) RDSPFObjectUtil.getObject(
				SPFUtil.getSpf(context), name);
		// A cache shorter than the batch cannot start with it, so nothing is removed.
		if (list != null && list.size() >= uploaded.length()) {
			ArrayList sent = new ArrayList(list.subList(0, uploaded.length()));
			// Compares serialized JSON text. With 503 cached records and a 500-record batch still
			// at the head, entries 0–499 match and are cleared, and the 3 newer ones are written
			// back. If another pass already cut them, the head differs and the cache is left
			// alone.
			if (uploaded.toString().equals(
					String.valueOf(Object2Json.Object2Json(sent)))) {
				// Clearing the subList view removes those entries from list itself.
				list.subList(0, uploaded.length()).clear();
				// 全局中跟新了
				RDSPFObjectUtil.putObject(SPFUtil.getEditor(context), list,
						name);
			}
		}
	}

	/**
	 * 设置用户信息
	 * 
	 * @param _userid
	 *            用户的id, 参数可以为null
	 * @param _username
	 *            用户的姓名，参数可以为null
	 * @param _phone
	 *            用户的手机号，参数可以为null
	 * @param _code
	 *            用户的证件号，参数可以为null
	 * @param _vin
	 *            用户的订单号，参数可以为null
	 * @return 0 代表没有错误，-1代表有错误
	 */
	public static int SECRET(Context context, String _userid, String _username,
			String _phone, String _code, String _vin) {

		// Stays 0 unless building or saving the Secret throws.
		int haveError = 0;

		try {
			// A new Secret replaces any stored one, so a field passed as null is left unset here
			// rather than kept from an earlier call.
			Secret secret = new Secret();
			if (!(_userid == null)) {
				secret.setUserid(_userid);
			}
			if (!(_username == null)) {
				secret.setUsername(_username);
			}
			if (!(_phone == null)) {
				secret.setPhone(_phone);
			}
			if (!(_code == null)) {
				secret.setCode(_code);
			}
			if (!(_vin == null)) {
				secret.setVin(_vin);
			}

			RDSPFObjectUtil.putObject(SPFUtil.getEditor(context), secret,
					"secret");

		} catch (Exception e) {
			e.printStackTrace();
			haveError = -1;
		}
		return haveError;
	}

	/**
	 * 错误日志交易上传
	 * 
	 * @param _errorType
	 *            错误类型,参数可以为null
	 * @param _errorVersion
	 *            错误版本号,参数可以为null
	 * @return 0 代表没有错误，1代表有错误,加密发生错误或者其他错误 -1 idApp没有设置
	 */
	public static int ERRORTRACKER(Context context, String _errorType,
			String _errorVersion) {

		// Returns -1 when Build has not stored a secret and 1 when an Exception is caught.
		// Otherwise it returns 0, even when a non-Exception Throwable is swallowed below.
		int isSuccess = 0;
		if (appSecret == null || "".equals(appSecret)) {
			isSuccess = -1;
			Log.e("ERRORTRACKER", "idApp设置失败");
			return isSuccess;
		}

		try {

			// 在本地创建一个数组存储起来
			ErrorTracker errorTracker = new ErrorTracker();
			// The timestamp is taken when the record is made, not when it is uploaded.
			errorTracker.setDayTime(TimeTran.TRAN(System.currentTimeMillis()));
			errorTracker.setErrorOs("android");
			errorTracker.setIdVisitor(Sign.getSign(context));
			if (appSecret == null) {
				errorTracker.setIdApp("");
			} else {
				errorTracker.setIdApp(appSecret);
			}
			if (_errorType == null) {
				errorTracker.setErrorType("");
			} else {
				errorTracker.setErrorType(_errorType);
			}
			if (_errorVersion == null) {
				errorTracker.setErrorVersion("");
			} else {
				errorTracker.setErrorVersion(_errorVersion);
			}

			Secret secret = null;
			secret = (Secret) RDSPFObjectUtil.getObject(SPFUtil.getSpf(context),
					"secret");
			// The five fields are joined with '|' in a fixed order. A null field becomes the text
			// null through string concatenation.
			if (!(secret == null)) {
				// 使用AES加密方式加密
				String toDes = secret.getUserid() + "|" + secret.getUsername()
						+ "|" + secret.getPhone() + "|" + secret.getCode()
						+ "|" + secret.getVin();
				errorTracker.setUserinfo(AESOperator.getInstance(appSecret)
						.encrypt(toDes));
			}

			// Read, append, write back. The whole list under key error is rewritten on each call
			// and grows until cut trims it after an upload.
			ArrayList<ErrorTracker> errorArrayList = (ArrayList<ErrorTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "error");
			if (errorArrayList == null) {
				errorArrayList = new ArrayList<ErrorTracker>();
				errorArrayList.add(errorTracker);
			} else {
				errorArrayList.add(errorTracker);
			}
			// 全局中跟新了
			RDSPFObjectUtil.putObject(SPFUtil.getEditor(context),
					errorArrayList, "error");

		} catch (Exception e) {
			// An Exception from building, encrypting or storing the record gives 1.
			e.printStackTrace();
			isSuccess = 1;
		} catch (Throwable e) {
			// 其它错误忽略
		}
		return isSuccess;
	}

	/**
	 * 事件定义
	 * 
	 * @param _eventHref
	 *            事件链接 ,参数可以为null
	 * @param _eventName
	 *            事件名称 ,参数可以为null
	 * @param _eventType
	 *            事件类型,参数可以为null
	 * @param _idUser
	 *            用户id,参数可以为null
	 * @return 0 代表没有错误，1代表有错误,加密发生错误或者其他错误 -1 idApp没有设置
	 */
	public static int EVENTTRACKER(Context context, String _eventHref,
			String _eventName, String _eventType, String _idUser) {
		// Same flow as ERRORTRACKER but without the OS field and with an optional user id. Null
		// arguments are stored as empty strings.
		int isSuccess = 0;
		if (appSecret == null || "".equals(appSecret)) {
			isSuccess = -1;
			Log.e("ERRORTRACKER", "idApp设置失败");
			return isSuccess;
		}
		try {

			// 在本地创建一个数组存储起来
			EventTracker eventTracker = new EventTracker();

			eventTracker.setDayTime(TimeTran.TRAN(System.currentTimeMillis()));
			eventTracker.setIdVisitor(Sign.getSign(context));
			if (appSecret == null) {
				eventTracker.setIdApp("");
			} else {
				eventTracker.setIdApp(appSecret);
			}
			if (_eventHref == null) {
				eventTracker.setEventHref("");
			} else {
				eventTracker.setEventHref(_eventHref);
			}
			if (_eventName == null) {
				eventTracker.setEventName("");
			} else {
				eventTracker.setEventName(_eventName);
			}
			if (_eventType == null) {
				eventTracker.setEventType("");
			} else {
				eventTracker.setEventType(_eventType);
			}
			if (_idUser == null) {
				eventTracker.setIdUser("");
			} else {
				eventTracker.setIdUser(_idUser);
			}

			Secret secret = null;
			secret = (Secret) RDSPFObjectUtil.getObject(SPFUtil.getSpf(context),
					"secret");
			if (!(secret == null)) {
				// 使用AES加密方式加密
				String toDes = secret.getUserid() + "|" + secret.getUsername()
						+ "|" + secret.getPhone() + "|" + secret.getCode()
						+ "|" + secret.getVin();
				eventTracker.setUserinfo(AESOperator.getInstance(appSecret)
						.encrypt(toDes));
			}

			// Appended under key event, which STARTUP later sends to the appEventTracker endpoint.
			ArrayList<EventTracker> eventArrayList = (ArrayList<EventTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "event");
			if (eventArrayList == null) {
				eventArrayList = new ArrayList<EventTracker>();
				eventArrayList.add(eventTracker);
			} else {
				eventArrayList.add(eventTracker);
			}
			// 全局中更新了
			RDSPFObjectUtil.putObject(SPFUtil.getEditor(context),
					eventArrayList, "event");

		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = 1;
		} catch (Throwable e) {
			// 其它错误忽略
		}
		return isSuccess;
	}

	/**
	 * 消息统计记录方法
	 * 
	 * @param idMessage
	 *            消息Id ,参数可以为null
	 * @param messageName
	 *            消息名称 ,参数可以为null
	 * @param openFlag
	 *            是否打开 ,参数可以为null
	 * @return 0 代表没有错误，1代表有错误,加密发生错误或者其他错误 -1 idApp没有设置
	 */
	public static int MESSAGETRACKER(Context context, String idMessage,
			String messageName, String openFlag) {

		// Same flow as ERRORTRACKER. openFlag is stored as the given text, with null becoming an
		// empty string.
		int isSuccess = 0;
		if (appSecret == null || "".equals(appSecret)) {
			isSuccess = -1;
			Log.e("ERRORTRACKER", "idApp设置失败");
			return isSuccess;
		}
		try {

			// 在本地创建一个数组存储起来MESSAGETRACKER
			MessageTracker messageTracker = new MessageTracker();

			messageTracker.setDayTime(TimeTran.TRAN(System.currentTimeMillis()));
			messageTracker.setIdVisitor(Sign.getSign(context));
			if (appSecret == null) {
				messageTracker.setIdApp("");
			} else {
				messageTracker.setIdApp(appSecret);
			}
			if (idMessage == null) {
				messageTracker.setIdMessage("");
			} else {
				messageTracker.setIdMessage(idMessage);
			}
			if (messageName == null) {
				messageTracker.setMessageName("");
			} else {
				messageTracker.setMessageName(messageName);
			}
			if (openFlag == null) {
				messageTracker.setOpenFlag("");
			} else {
				messageTracker.setOpenFlag(openFlag);
			}

			Secret secret = null;
			secret = (Secret) RDSPFObjectUtil.getObject(SPFUtil.getSpf(context),
					"secret");
			if (!(secret == null)) {
				// 使用AES加密方式加密
				String toDes = secret.getUserid() + "|" + secret.getUsername()
						+ "|" + secret.getPhone() + "|" + secret.getCode()
						+ "|" + secret.getVin();
				messageTracker.setUserinfo(AESOperator.getInstance(appSecret)
						.encrypt(toDes));
			}

			// Appended under key message, which STARTUP sends to the appMessageTracker endpoint.
			ArrayList<MessageTracker> messageArrayList = (ArrayList<MessageTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "message");
			if (messageArrayList == null) {
				messageArrayList = new ArrayList<MessageTracker>();
				messageArrayList.add(messageTracker);
			} else {
				messageArrayList.add(messageTracker);
			}
			// 全局中跟新了
			RDSPFObjectUtil.putObject(SPFUtil.getEditor(context),
					messageArrayList, "message");

		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = 1;
		} catch (Throwable e) {
			// 其它错误忽略
		}
		return isSuccess;
	}

	/**
	 * 页面交易统计
	 * 
	 * @param _appHref
	 *            跳转页面的URL ,参数可以为null
	 * @param _appIndex
	 *            页面类别; 0: 启动画面, 2: 记录来源页面 ,参数可以为null
	 * @param _idUser
	 *            用户id ,参数可以为null
	 * @param _loadTime
	 *            加载时间 ,参数可以为null
	 * @return 0 代表没有错误，1代表有错误,加密发生错误或者其他错误 -1 idApp没有设置
	 */
	public static int APPTRACKER(Context context, String _appHref,
			String _appIndex, String _appVersion, String _idUser,
			String _loadTime, boolean comein) {

		int isSuccess = 0;

		if (appSecret == null || "".equals(appSecret)) {
			isSuccess = -1;
			Log.e("ERRORTRACKER", "idApp设置失败");
			return isSuccess;
		}
		try {

			AppTracker appTracker = new AppTracker();

			if (_appIndex == null) {
				appTracker.setAppIndex("");
			} else {
				appTracker.setAppIndex(_appIndex);
			}
			// Only index "2" takes a source page. If calls with hrefs A then B are made and the
			// second uses "2", the B record gets pageFrom A. Any other index, including null,
			// leaves it empty.
			if (!"2".equals(_appIndex)) {
				appTracker.setPageFrom("");
			} else {
				if (TRACKERPAGE == null) {
					appTracker.setPageFrom("");
				} else {
					appTracker.setPageFrom(TRACKERPAGE);

				}
			}
			// The href is stored as passed, null included, unlike the other string fields.
			appTracker.setAppHref(_appHref);

			// comein true stamps visitTime and false stamps outTime. Only one of the two is set on
			// each record.
			if (!comein) {
				appTracker.setOutTime(TimeTran.TRAN(System.currentTimeMillis()));
			} else {
				appTracker.setVisitTime(TimeTran
						.TRAN(System.currentTimeMillis()));
			}
			// This is updated after pageFrom is read and before the later steps, so even a call
			// that ends with 1 moves the source page on. The launch call in STARTUP sets it to an
			// empty string.
			TRACKERPAGE = _appHref;

			if (_appVersion == null) {
				appTracker.setAppVersion("");
			} else {
				appTracker.setAppVersion(_appVersion);
			}
			// ipAddress holds whatever the lookup has stored so far, and is null before its
			// success handler runs.
			appTracker.setDeviceIp(ipAddress);
			appTracker.setDeviceModel(Build.MODEL);
			// The network is checked when the record is made: 1 for Wi-Fi, connected or
			// connecting, and 2 for anything else.
			if (hasWifiConnection(context)) {
				appTracker.setDeviceNet("1");
			} else {
				appTracker.setDeviceNet("2");
			}
			appTracker.setDeviceOs("2");
			appTracker.setDeviceResolvingpower(Screen.WH(context));
			if (_idUser == null) {
				appTracker.setIdUser("");
			} else {
				appTracker.setIdUser(_idUser);
			}
			if (_loadTime == null) {
				appTracker.setLoadTime("");
			} else {
				appTracker.setLoadTime(_loadTime);
			}

			appTracker.setIdVisitor(Sign.getSign(context));
			if (appSecret == null) {
				appTracker.setIdApp("");
			} else {
				appTracker.setIdApp(appSecret);
			}

			Secret secret = null;
			secret = (Secret) RDSPFObjectUtil.getObject(SPFUtil.getSpf(context),
					"secret");
			if (!(secret == null)) {
				// 使用AES加密方式加密
				String toDes = secret.getUserid() + "|" + secret.getUsername()
						+ "|" + secret.getPhone() + "|" + secret.getCode()
						+ "|" + secret.getVin();
				appTracker.setUserinfo(AESOperator.getInstance(appSecret)
						.encrypt(toDes));
			}

			// Appended under key app, which STARTUP sends to the appTracker endpoint.
			ArrayList<AppTracker> appTrackerArrayList = (ArrayList<AppTracker>) RDSPFObjectUtil
					.getObject(SPFUtil.getSpf(context), "app");
			if (appTrackerArrayList == null) {
				appTrackerArrayList = new ArrayList<AppTracker>();
				appTrackerArrayList.add(appTracker);
			} else {
				appTrackerArrayList.add(appTracker);
			}
			// 全局中跟新了
			RDSPFObjectUtil.putObject(SPFUtil.getEditor(context),
					appTrackerArrayList, "app");

		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = 1;
		} catch (Throwable e) {
			// 其它错误忽略
		}

		return isSuccess;
	}

	/**
	 * 页面交易统计
	 * 
	 * @param _appHref
	 *            跳转页面的URL ,参数可以为null
	 * @param _appIndex
	 *            页面类别; 0: 启动画面, 2: 记录来源页面 ,参数可以为null
	 * @param _idUser
	 *            用户id ,参数可以为null
	 * @param _loadTime
	 *            加载时间 ,参数可以为null
	 * @return 0 代表没有错误，1代表有错误,加密发生错误或者其他错误 -1 idApp没有设置
	 */
	public static int APPTRACKER(Context context, String _appHref,
			String _appIndex, String _idUser, String _loadTime, boolean comein) {
		// Fills in the version stored by Build, so records carry it even though this overload
		// takes none.
		return APPTRACKER(context, _appHref, _appIndex, appVersion, _idUser,
				_loadTime, comein);
	}

	/**
	 * 当前设备中是否有WiFi网络链接
	 * 
	 * @param context
	 *            上下文类
	 * @return true，有WiFi网络链接，false，无WiFi网络链接
	 */
	public static boolean hasWifiConnection(Context context) {
		// Asks only about the Wi-Fi network, so a device on mobile data alone gives false.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A Wi-Fi link that is still connecting counts as true, so STARTUP can send while the link
		// is coming up.
		return (networkInfo != null && networkInfo.isConnectedOrConnecting()) ? true
				: false;
	}

	/**
	 * 获取IP地址的方法
	 * 
	 * @param context
	 *            上下文类的环境
	 */
	public static void getIPAddress(Context context) {
		// Sends a POST with no parameters and expects a JSON body with an ip field.
		RDRequestParams rdp = new RDRequestParams();
		RDHttpClient.POST(context, ipAddressUrl, rdp,
				new RDJsonHttpResponseHandler() {
					@Override
					public void onFailure(Throwable e, JSONObject errorResponse) {
						super.onFailure(e, errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						try {
							// A response without ip makes getString throw JSONException, which is
							// printed and leaves ipAddress unchanged.
							ipAddress = response.getString("ip");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}

	/**
	 * 将获取到的int类型ip地址转换为字符串地址
	 * 
	 * @param i
	 *            参数i为获取到得int类型ip
	 * @return 返回一个字符串的ip地址
	 */
	public static String intIP2StringIP(int i) {
		// The lowest byte becomes the first octet, so 0x0100A8C0 gives 192.168.0.1. The shifts
		// keep the sign bit, but & 0xFF masks it off, so a negative int still gives octets from 0
		// to 255.
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

}
