/*
 * Launch screen for the AP Sciences quiz app. On creation it shows the loading layout and stores
 * the app icon id in the default preferences. It then fills the static MyGlobal fields with this
 * app's settings: feature flags, names, ad and Quizlet keys, icon and pack arrays, and flashcard
 * subjects. Next it applies the fullscreen preference and hands the context, loading view and
 * chenhlech to Starting. The focus callback recomputes chenhlech, and the activity finishes itself
 * once it stops.
 */
package com.mellatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.mellatro.corequiz.R;

import controlvariable.MyGlobal;

import others.Starting;

public class StartActivity extends AppCompatActivity{

	private Context context;
	/**
	 * Display height minus content view height in pixels, written on each window focus change and
	 * 0 until the first one.
	 */
	private int chenhlech;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);                                                     

        context=this;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);      

        //Đặt icon ứng dụng vào App Preferences
        sharedPrefs.edit().putInt("pref_icon",com.mellatro.ap_sciences.R.drawable.icon192).commit();
        
        // App-wide static settings, assigned before Starting is called below so they are already
        // in place when it runs.
        MyGlobal.google_play=true;
        MyGlobal.show_airpush=false;
        MyGlobal.show_admob=true;
        MyGlobal.hasPro=true;
        MyGlobal.hasArticle=false;
        
        MyGlobal.end_name="ap_sciences";
        MyGlobal.Search="AP Sciences";
        MyGlobal.Search_news="AP Sciences";   
        MyGlobal.News_Name="News";
        MyGlobal.News_language="en";
        MyGlobal.PHIENBAN="PHIENBAN_100";
        MyGlobal.Ad_ID_B="YOUR_ADMOB_AD_UNIT_ID";
        MyGlobal.Ad_ID_I="YOUR_ADMOB_AD_UNIT_ID";
        MyGlobal.quizlet_key="YOUR_QUIZLET_KEY";
        MyGlobal.isShowNews=false;
        MyGlobal.metro_type=2;
        // The array has 31 slots: 0–3 hold feature icons and 21–26 hold category icons, while
        // every other slot keeps the int default 0.
        MyGlobal.cate_icon=new int[31];
        MyGlobal.cate_icon[0]=com.mellatro.ap_sciences.R.drawable.feature1;
        MyGlobal.cate_icon[1]=com.mellatro.ap_sciences.R.drawable.feature2;
        MyGlobal.cate_icon[2]=com.mellatro.ap_sciences.R.drawable.feature3;
        MyGlobal.cate_icon[3]=com.mellatro.ap_sciences.R.drawable.feature4; //Icon cho feature
        MyGlobal.cate_icon[21]=com.mellatro.ap_sciences.R.drawable.large_cate1; //Icon cho category
        MyGlobal.cate_icon[22]=com.mellatro.ap_sciences.R.drawable.large_cate2;
        MyGlobal.cate_icon[23]=com.mellatro.ap_sciences.R.drawable.large_cate3;
        MyGlobal.cate_icon[24]=com.mellatro.ap_sciences.R.drawable.large_cate4;
        MyGlobal.cate_icon[25]=com.mellatro.ap_sciences.R.drawable.large_cate5;
        MyGlobal.cate_icon[26]=com.mellatro.ap_sciences.R.drawable.large_cate6;
        // Six pack names that share one pattern and differ only by the trailing index 1–6.
        MyGlobal.pack_list=new String[6];
        MyGlobal.pack_list[0]="test-ap_sciences-1";
        MyGlobal.pack_list[1]="test-ap_sciences-2";
        MyGlobal.pack_list[2]="test-ap_sciences-3";
        MyGlobal.pack_list[3]="test-ap_sciences-4";
        MyGlobal.pack_list[4]="test-ap_sciences-5";
        MyGlobal.pack_list[5]="test-ap_sciences-6";
        // The two arrays are parallel, so index i pairs a Quizlet keyword with its display title;
        // for example, index 1 pairs "197299" with "Chemistry".
        MyGlobal.flashcard_keyword=new String[6]; //FlashCard từ Quizlet
        MyGlobal.flashcard_keyword_show=new String[6];
        MyGlobal.flashcard_keyword[0]="907843";
        MyGlobal.flashcard_keyword_show[0]="Biology";
        MyGlobal.flashcard_keyword[1]="197299";
        MyGlobal.flashcard_keyword_show[1]="Chemistry";
        MyGlobal.flashcard_keyword[2]="195932";
        MyGlobal.flashcard_keyword_show[2]="Environmental Science";
        MyGlobal.flashcard_keyword[3]="177351";
        MyGlobal.flashcard_keyword_show[3]="Physics B";
        MyGlobal.flashcard_keyword[4]="1050613";
        MyGlobal.flashcard_keyword_show[4]="Physics C";
        MyGlobal.flashcard_keyword[5]="199977";
        MyGlobal.flashcard_keyword_show[5]="Physics C: Mechanics";
        
        // When the "fullscreen" preference is absent it defaults to true, so a fresh install
        // starts fullscreen.
        if (sharedPrefs.getBoolean("fullscreen", true)){
               getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
               getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Passes the context, the llLoading container view and the current chenhlech value.
        new Starting().start(context,findViewById(R.id.llLoading),chenhlech);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
	{
    	// Example: a 1920 px display with a 1776 px content view gives chenhlech = 1920 − 1776 =
    	// 144, the height outside the content area.
    	View view = getWindow().findViewById(android.R.id.content);                            //Chênh lệch giữa chiều cao màn hình và vùng nội dung
    	int hight_without=view.getHeight();
    	int hight;
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		hight=display.getHeight();
    	chenhlech=hight-hight_without;
    	super.onWindowFocusChanged(hasFocus);
	}
    
    @Override
    protected void onStop(){
       super.onStop();
       // Finishing on stop removes this loading screen from the back stack, so going back from
       // later screens never returns to it.
       finish();
    }
    
}
