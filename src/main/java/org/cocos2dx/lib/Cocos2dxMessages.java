/*
 * Passes messages between Java and native code. The SendMessges methods forward an integer code
 * plus a string or an integer to native functions. GetMessageFromNativeHandle switches on an
 * integer code to open a link, quit, turn ads on or off, show offers, share, or open the store
 * page. Every incoming case uses the static mContext, which only the constructor sets, so an
 * instance must exist first.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import syveria.fishingmaster.lite.en.ApplicationDemo;

public class Cocos2dxMessages {
	/**
	 * Static and shared by all calls; ApplicationDemo sets it to itself in onCreate, which cases 2
	 * and 3 rely on when they cast it.
	 */
	public static Context mContext = null;
	public Cocos2dxMessages(Context con){
		mContext = con;
	}
	private static native void SendMessageToNativeS(int param,String str);
	private static native void SendMessageToNativeI(int param,int cont);
	
	public static void SendMessgesS(int param,String cont){
		SendMessageToNativeS(param, cont);
	}
	public static void SendMessgesI(int param,int cont){
		SendMessageToNativeI(param, cont);
	}

	
	public static void GetMessageFromNativeHandle(int param, String cont1){
		switch (param) {
		case 1:{
			  Intent i = new Intent(Intent.ACTION_VIEW);
			  i.setData(Uri.parse(cont1));
			  mContext.startActivity(i);
			  break;
		}
		case 2:{
			((Cocos2dxActivity) mContext).finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		}
		case 3:{
			// Only the scene name "mainScene" turns ads on and asks for the point balance; any
			// other name turns ads off.
			if(cont1.equals("mainScene")){
				((ApplicationDemo) mContext).SetAdEnable(true);
				((ApplicationDemo) mContext).getTapjoyPoint();
			}else{
				((ApplicationDemo) mContext).SetAdEnable(false);
			}
			break;
		}
		case 4:{
			ApplicationDemo.showOffers();
			break;
		}
		case 5:{
			ApplicationDemo.onShare(mContext);
			break;
		}
		case 6:{
			Intent i = new Intent(Intent.ACTION_VIEW);
		    i.setData(Uri.parse("https://market.android.com/details?id=" + mContext.getPackageName()));
		    mContext.startActivity(i);
		}
		}
	}
}
