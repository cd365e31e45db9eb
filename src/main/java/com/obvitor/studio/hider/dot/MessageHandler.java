/*
 * Carries out requests for the activity by message code: 1 counts a click, shows a pop-up ad on
 * every second one when adFlags[0] is '1', and reveals the banner; 2 opens a share chooser with
 * text from resources; 3 hides the banner. Other codes do nothing.
 */
package com.obvitor.studio.hider.dot;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.waps.AppConnect;

import com.obvitor.studio.hider.dotywa.R;

final class MessageHandler extends Handler {
	final MainActivity activity;

	MessageHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	switch(msg.what) {
    	case 1:
    		activity.clickCount ++;
			// The counter runs 1, 2, then back to 0, so ads fire on alternate messages.
			if(activity.clickCount == 2) {
				if(activity.adFlags[0] == '1') {
					AppConnect.getInstance(activity).showPopAd(activity);
				}
				activity.clickCount = 0;
			}
			// bannerView exists only when adFlags[1] was '1'.
			if(activity.bannerView != null) {
				activity.bannerView.setVisibility(View.VISIBLE);
			}
			break;
    	case 2:
    		String shareSubject = activity.getString(R.string.share_title);
    		String shareContent = activity.getString(R.string.share_message_start);
    		
	        Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("text/plain");
	        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
	        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
	        
	        activity.startActivity(Intent.createChooser(intent, shareSubject));
	        
    		break;
    	case 3:
			if(activity.bannerView != null) {
				activity.bannerView.setVisibility(View.GONE);
			}
			break;
    	}
    }
}
