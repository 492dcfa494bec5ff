/*
 * Hosts the game: it loads the native libraries, puts the GL view into the layout, registers
 * itself with Cocos2dxMessages and connects to Tapjoy. Ad and reward actions go through m_Handler:
 * code 1 requests a banner ad, code 2 removes it, and code 4 shows a toast and reports spent
 * points to native code. Points follow a chain: getTapjoyPoint asks for the balance,
 * getUpdatePoints spends all of it, and getSpendPointsResponse posts code 4 once the new balance
 * matches. isNoDis and adView together decide whether an arriving ad view gets attached.
 */
package syveria.fishingmaster.lite.en;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyDisplayAdSize;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxMessages;

public class ApplicationDemo extends Cocos2dxActivity implements TapjoyNotifier, TapjoyFeaturedAppNotifier, TapjoySpendPointsNotifier,
TapjoyDisplayAdNotifier,TapjoyAwardPointsNotifier,TapjoyEarnedPointsNotifier{
	static {
        // Loaded when the class initialises, so the native methods are linked before onCreate
        // runs.
        System.loadLibrary("cocosdenshion");
		System.loadLibrary("cocos2d");
		System.loadLibrary("gtsaddon");
		System.loadLibrary("helloworld");
    }
	private GLSurfaceView mGLView;
	public  static Context s_Context;
	LinearLayout adLinearLayout;
	public RelativeLayout m_Layout;
	FrameLayout fl;
	private Handler m_Handler;
	private int m_pointTotal;
	private int m_spendTotal;
	 /**
	  * True while ads are off; handler codes 1 and 2 set it, and getDisplayAdResponse checks it
	  * before keeping a new ad view.
	  */
	 boolean isNoDis = true;
	 View adView = null;
	 boolean update_display_ad = false;
	 final Handler mHandler = new Handler();
	 /**
	  * Attaches the kept adView to m_Layout; getDisplayAdResponse posts it through mHandler rather
	  * than adding the view itself.
	  */
	 final Runnable mUpdateResults = new Runnable() {
	        public void run() {
	            if(adView != null){
	                    m_Layout.addView(adView);
	            }
	        }
	    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*自定义包名*/
		String packageName = this.getApplication().getPackageName();
		super.setPackageName(packageName);
		mGLView = new Cocos2dxGLSurfaceView(this);
		// Set before any ad request, because handler code 1 casts s_Context to the ad notifier.
		s_Context = this;
		s_Queit = false;
		// Created here, so its messages run on the thread that runs onCreate; SetAdEnable and
		// getSpendPointsResponse post here instead of touching views or toasts themselves.
		m_Handler = new Handler()
		{

			@Override
			public void handleMessage(Message msg) 
			{
				switch(msg.what)
				{
				case 1:
						{
							isNoDis = false;
							System.out.println("-------------------aaaaaaaaa");
							TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50);
					        TapjoyConnect.getTapjoyConnectInstance().getDisplayAd((TapjoyDisplayAdNotifier)s_Context);		
						}
						break;
				case 2:
						{
							isNoDis = true;
							if(adView != null)
							{
								m_Layout.removeView(adView);
								adView = null;
							}
						}
						break;
				case 4:
						{
							String txt = "you've earned" +" " + " " + m_spendTotal+" "+"crystals"+" "+"from tapjoy";
			                Log.e("txt", txt);
			                Toast.makeText(ApplicationDemo.this, txt, Toast.LENGTH_LONG).show();
			                // Sends the spent amount to native code under the same code 4 as the
			                // message.
			                Cocos2dxMessages.SendMessgesI(4,m_spendTotal);
						}
						break;
				default:
					break;
				}
			}
		};
		// The layout must be set before m_Layout can be found and the GL view added to it.
		setContentView(R.layout.main);
		m_Layout = findViewById(R.id.linearLayout);
		m_Layout.addView(mGLView);
		// Hands this activity to Cocos2dxMessages as its static context; its casts in cases 2 and
		// 3 need it to be this class.
		new Cocos2dxMessages(this);
		initTapjoy();
		
	}
	
	
	/**
	 * Fakes a 100-point spend: both totals become 100 and code 4 is posted, so the toast shows 100
	 * and 100 goes to native code without a Tapjoy call.
	 */
	public void test()
	{
		Log.e("spend total = ", "spend point total = " + 100);
		Message msg = new Message();
		msg.what = 4;
		m_pointTotal = 100;
		m_spendTotal = 100;
		m_Handler.sendMessage(msg);
	}
	
	private void initTapjoy() 
	{
		TapjoyLog.enableLogging(true);
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        // Registers for earned-point callbacks, but earnedTapPoints does nothing with them.
        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
        
	}
	public static void onShare(Context ctx){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);		
		shareIntent.setType("text/plain"); 				
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Playing # " + ctx.getString(R.string.app_name) + " # on my " +
													Build.MODEL + " ," +
													"https://market.android.com/details?id=" + ctx.getPackageName());
		ctx.startActivity(shareIntent);
	}
	public void getTapjoyPoint()
	{
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}
	public static void showOffers()
	{
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	

	private int getMemory() {
		String totalMemory = getTotalMemory();
		String []parts =  totalMemory.split("M");
		return Integer.valueOf(parts[0]);
		}
	private int getCpuMaxFr() {
		String cpu = getCpu();
		String []parts =  cpu.split("\\\n");
		return Integer.valueOf(parts[0]);
	}
	
	private String getAvailMemory() {// 获取android当前可用内存大小 
		 
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem: 当前系统的可用内存
        
        return Formatter.formatFileSize(getBaseContext(), mi.availMem);// 将获取的内存大小规格化
  }
    /**
     * Reads only the first line of /proc/meminfo, whose second field is the total in kilobytes:
     * "MemTotal: 2048000 kB" gives 2097152000 bytes before formatting. If reading fails,
     * totalBytes stays 0 and a formatted zero is returned.
     */
    private String getTotalMemory() {
           String meminfoPath = "/proc/meminfo";// 系统内存信息文件
           String firstLine;  
           String[] fields;  
           long totalBytes = 0;  
      
           try 
           {
                 FileReader fileReader = new FileReader(meminfoPath);   
                 BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);  
                 firstLine = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
      
                 fields = firstLine.split("\\s+");  
                 for (String num : fields) 
                 {  
                     Log.i(firstLine, num + "\t");  
                 }   
                 totalBytes = Long.parseLong(fields[1]) * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte  
                 bufferedReader.close();  
      
           } 
           catch (IOException e) 
           {  
           }
           return Formatter.formatFileSize(getBaseContext(), totalBytes);// Byte转换为KB或者MB 
    }  
	/**
	 * Runs cat on cpu0's cpuinfo_max_freq and keeps what a single read into a 1024-byte buffer
	 * returns; if the process cannot start, the empty string is returned.
	 */
	private String getCpu(){
		String result = "";
		String[] args = {  
                "/system/bin/cat",  
                "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};  
        ProcessBuilder cmd;  
		try {
			cmd = new ProcessBuilder(args);  
	        Process process = cmd.start();   
	        InputStream in = process.getInputStream();  
	        byte[] buffer = new byte[1024];   
	        if( in.read(buffer)!=-1 ){  
	            System.out.println(new String(buffer));    
	            result = result + new String(buffer);  
	        }   
	        in.close();
		} catch (IOException ex) { 
	        ex.printStackTrace();  
		} 
        return result;  
	}
	/**
	 * Posts code 1 or 2 instead of changing views directly, so the ad work runs on m_Handler's
	 * thread.
	 */
	public void SetAdEnable(boolean b)
	{
		if(b) 
		{					
			Message mess = new Message();
			mess.what = 1;
			m_Handler.sendMessage(mess);
		} 
		else
		{
			Message mess = new Message();
			mess.what = 2;
			m_Handler.sendMessage(mess);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses and resumes the GL view together with the activity.
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	//tapjoy
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) 
	{
		Log.e("total = ", " point total = " + pointTotal);
		m_pointTotal = pointTotal;
		if(pointTotal > 0)
		{
			m_spendTotal = pointTotal;
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, this);
		}
	}
	@Override
	public void getUpdatePointsFailed(String error) 
	{
		
	}

	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject) {
		
	}

	@Override
	public void getFeaturedAppResponseFailed(String error) {
		
	}
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) 
	{
		Log.e("spend total = ", "spend point total = " + pointTotal);
		// Accepts the response only if the new balance equals the old balance minus the spent
		// amount: 30 - 30 = 0, so a reply of 0 posts code 4 and any other balance posts nothing.
		if(pointTotal == (m_pointTotal - m_spendTotal))
		{
			Message msg = new Message();
			msg.what = 4;
			m_pointTotal = pointTotal;
			m_Handler.sendMessage(msg);
		}
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		
	}
	@Override
	public void getDisplayAdResponseFailed(String error) {
			System.out.println("---------------------cccccccccccc:"+error);
	}
	@Override
	public void getAwardPointsResponse(String currencyName, int pointTotal) 
	{
		
	}
	@Override
	public void getAwardPointsResponseFailed(String error) 
	{
		
	}
	@Override
	public void earnedTapPoints(int amount) {
		
	}
	@Override
	public void getDisplayAdResponse(View newAdView) {
			// Keeps only the first ad view that arrives while ads are on; later views are ignored
			// until code 2 clears adView.
			if(adView == null && !isNoDis){
				adView = newAdView;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
				System.out.println("-----------lp1:" + layoutParams);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				layoutParams.topMargin = 0;
				// The banner is 60% of the screen width, so 480 px becomes 288; the int cast drops
				// any fraction.
				layoutParams.width = (int) (Cocos2dxActivity.screenWidth * 0.6);
				adView.setLayoutParams(layoutParams);
				mHandler.post(mUpdateResults);
		}
	}
}
