/*
 * Reads and writes SharedPreferences values, including whole objects. An object is stored as
 * Java-serialized bytes turned into Base64 text with RDBase64. putObject serializes, encodes and
 * commits the text under a key, and getObject decodes and deserializes it back.
 */
package com.brivotro.statistices.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 对SPF进行操作的工具类
 */
public class RDSPFObjectUtil {

	/**
	 * 获取SPF对象
	 * @param spfName SPF名称
	 * @param context 程序上下文
	 * @return 返回SPF对象
	 */
	public static SharedPreferences getSharedPreferences(String spfName,Context context){
		// MODE_PRIVATE keeps the file private to this app.
		return context.getSharedPreferences(spfName, Context.MODE_PRIVATE);
	}
	/**
	 * 获取Editor对象
	 * @param spf SPF对象
	 * @return 返回Editor对象
	 */
	public static SharedPreferences.Editor getEditor(SharedPreferences spf){
		return spf.edit();
	}
	/**
	 * 获得String类型的数据
	 * @param spf
	 * @param shareName
	 * @return
	 */
	public static String getString(SharedPreferences spf,String shareName){
		// A missing key gives "" rather than null.
		return spf.getString(shareName, "");
	}
	/**
	 * 获得object数据
	 * @param spf
	 * @param shareName
	 * @return
	 */
	public static Object getObject(SharedPreferences spf,String shareName){
		Object product=null;
		String productBase64=spf.getString(shareName, "");
		// When nothing is stored under the key, the "" default comes back and null is returned
		// without decoding.
		if(productBase64==""){
			return product;
		}
		byte[] base64=RDBase64.decode(productBase64);
		ByteArrayInputStream bais= new ByteArrayInputStream(base64);  
		ObjectInputStream bis;
		// Any read or deserialize failure is printed and leaves product null, the same result as a
		// missing key.
		try {
			bis = new ObjectInputStream(bais);
			try {
				product=bis.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return product;
	}
	/**
	 * 将对象序列化为Base64后存入SPF
	 * @param editor
	 * @param obj
	 * @param shareName
	 */
	public static void putObject(SharedPreferences.Editor editor,Object obj,String shareName){
		ByteArrayOutputStream baos= new ByteArrayOutputStream();  
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// obj and everything it references must be Serializable. Otherwise writeObject throws
			// an IOException, which is printed, and nothing is stored.
			oos.writeObject(obj);
			String productBase64=new String(RDBase64.encode(baos.toByteArray()));
			editor.putString(shareName, productBase64);
			// commit writes to storage before it returns.
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
