/*
 * Builds a custom exit confirmation dialog. Callers configure it before its first show:
 * loadQuestion reads the message text and setOkListener attaches the confirm action, because
 * onCreate reads both only once, when the dialog is first shown. onCreate then sizes the window
 * from MainActivity.shortSide, so that static must already be set when the dialog is shown.
 */
package com.obvitor.studio.hider.dot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitor.studio.hider.dotywa.R;

public final class ExitDialog extends Dialog {
    private Context context;
    
    private String question;
    
    private LinearLayout buttonLayout;
    private TextView message;
    private Button okButton;
    private Button cancelButton;
    
	private int lines = 4;
	
    /**
     * ARGB opaque white, applied to the message only when a question has been loaded.
     */
    private int textColor = 0xffffffff;
    
    private String okText;
    
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    
    /**
     * Used for the cancel button whenever no cancelListener has been given.
     */
    private View.OnClickListener defaultCancelListener = new DefaultCancelListener(this);
    
    public ExitDialog(Context context) {
    	super(context, R.style.new_dialog);
    	this.context = context;
    }

    public final void loadQuestion() {
        question = context.getString(R.string.question);
    }
    
    public final void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_alert_dialog);
        
        buttonLayout = findViewById(R.id.layout);
        buttonLayout.setBackgroundColor(Color.parseColor("#ffdb7764"));
        
        if(question != null) {
        	message = findViewById(R.id.message);
        	message.setText(question);
        	message.setLines(lines);
    		message.setTextColor(textColor);
        }
        
        if(okListener != null) {
        	okButton = findViewById(R.id.ok);
        	okButton.setOnClickListener(okListener);
        	// The ok button is only made visible here, so without a listener it keeps whatever
        	// visibility the layout gives it.
        	okButton.setVisibility(View.VISIBLE);
        }
        if(okText != null) {
        	okButton.setText(okText);
        }
        
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setVisibility(View.VISIBLE);
        if(cancelListener != null) {
        	cancelButton.setOnClickListener(cancelListener);
        } else {
        	cancelButton.setOnClickListener(defaultCancelListener);
        }
        
        //改变dialog的宽和高
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        // Nine tenths of the short screen side: a shortSide of 1080 gives a dialog 972 pixels
        // wide, while the height follows the content.
        lp.width = MainActivity.shortSide * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }
	
	@Override
	public final void show() {
		// buttonLayout stays null until onCreate runs during the first show, so the colour is only
		// reapplied on later shows.
		if(buttonLayout != null) {
			buttonLayout.setBackgroundColor(Color.parseColor("#ffdb7764"));
		}
		super.show();
	}
}
