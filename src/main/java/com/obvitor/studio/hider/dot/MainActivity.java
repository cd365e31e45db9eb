/*
 * Hosts the libGDX game. onCreate starts the ad SDK, launches DotGame with a callback bound to
 * this activity, records the screen's long and short sides, then builds the message handler and
 * the exit dialog. A remote config string becomes adFlags: byte 0 equal to '1' enables pop-up ads,
 * and byte 1 equal to '1' adds a banner view. MessageHandler and the listeners work on this
 * activity's package fields.
 */
package com.obvitor.studio.hider.dot;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.waps.AppConnect;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.obvitor.studio.hider.dot.asset.GameCallback;
import com.obvitor.studio.hider.dot.screen.DotGame;
import com.obvitor.studio.hider.dotywa.R;

public class MainActivity extends AndroidApplication {
	
	/**
	 * Counted and reset by MessageHandler.
	 */
	int clickCount = 0;
	
	byte[] adFlags;
	
	/**
	 * Static so ExitDialog can size itself; set in onCreate before the dialog is created. A
	 * 1080x1920 display gives longSide 1920 and shortSide 1080.
	 */
	public static int longSide;
	public static int shortSide;
	
	View bannerView;
	
	public ExitDialog exitDialog;
	Handler handler;
	
	private GameCallback listener = new GameCallbackImpl(this);
	
	@Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppConnect.getInstance(this);
        AppConnect.getInstance(this).setCrashReport(false);
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        initialize(new DotGame(listener), cfg);
        
        Display display = getWindowManager().getDefaultDisplay();
        longSide = display.getWidth() > display.getHeight() ? display.getWidth() : display.getHeight();
        shortSide = display.getWidth() < display.getHeight() ? display.getWidth() : display.getHeight();
        
        // Created on the main thread in onCreate, so its messages are handled on that thread.
        handler = new MessageHandler(this);
        
        exitDialog = new ExitDialog(this);
        exitDialog.loadQuestion();
        exitDialog.setOkListener(new ExitClickListener(this));
        
        AppConnect.getInstance(this).initPopAd(this);
        
        String ad = AppConnect.getInstance(this).getConfig("one_line_to203", "2222");
        // The fallback and the padding keep at least two bytes available for adFlags[1]; a single
        // character is padded with '2', which leaves the banner off.
        if(ad == null || ad.equals("")) {
        	ad = "2222";
        }
        // For example, a config value of "12" becomes the bytes of "122": pop-ups on, banner off.
        adFlags = (ad + "2").getBytes();
        System.out.println("ad1=" + adFlags[0] + ", ad2=" + adFlags[1]);
        if(adFlags[1] == '1') {
        	bannerView = LayoutInflater.from(this).inflate(R.layout.main, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addContentView(bannerView, params);
            
            LinearLayout adLayout = bannerView.findViewById(R.id.ad);
            AppConnect.getInstance(this).showBannerAd(this, adLayout);
        }
    }

	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
       if(keyCode == KeyEvent.KEYCODE_BACK && exitDialog != null){
    	   exitDialog.show();
    	   // The dialog is shown before the pop-up ad, and the key still goes on to the default
    	   // handling.
    	   if(adFlags[0] == '1') {
    		   AppConnect.getInstance(this).showPopAd(this);
    	   }
       }
       return super.onKeyDown(keyCode, event);
    }
}
