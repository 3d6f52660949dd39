package com.Pet.House.Decoration.Games;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class array {
		public static final int fireRate=0x7f010000;
		public static final int interstitialArrayAM=0x7f010001;
	}
	public static final class attr {
		public static final int adSize=0x7f020000;
		public static final int adSizes=0x7f020001;
		public static final int adUnitId=0x7f020002;
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f030000;
		public static final int ic_notification=0x7f030001;
	}
	public static final class id {
		public static final int activity_load=0x7f040000;
		public static final int imageView=0x7f040001;
		public static final int loadingHolder=0x7f040002;
		public static final int progressBar2=0x7f040003;
		public static final int textView=0x7f040004;
		public static final int textView2=0x7f040005;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f050000;
	}
	public static final class layout {
		public static final int activity_load=0x7f060000;
		public static final int layout_test=0x7f060001;
	}
	public static final class string {
		public static final int Ad=0x7f070000;
		public static final int AdMobAppID=0x7f070001;
		public static final int Back=0x7f070002;
		public static final int BackToApp=0x7f070003;
		public static final int Banner=0x7f070004;
		public static final int Click=0x7f070005;
		public static final int DefaultVideo=0x7f070006;
		public static final int Exit=0x7f070007;
		public static final int ExitAd=0x7f070008;
		public static final int FBid=0x7f070009;
		public static final int FlurryYESorNO=0x7f07000a;
		public static final int Native=0x7f07000b;
		public static final int Photo=0x7f07000c;
		public static final int Reward=0x7f07000d;
		public static final int RewardVideo=0x7f07000e;
		public static final int Save=0x7f07000f;
		public static final int Share=0x7f070010;
		public static final int Start=0x7f070011;
		public static final int StartAd=0x7f070012;
		public static final int app_name=0x7f070013;
		public static final int bannerAM=0x7f070014;
		public static final int child=0x7f070015;
		/**  User-friendly message for unknown issue 
        */
		public static final int common_google_play_services_unknown_issue=0x7f070016;
		public static final int exitUnity=0x7f070017;
		public static final int flurryID=0x7f070018;
		public static final int nativeFB=0x7f070019;
		public static final int reward_amount=0x7f07001a;
		public static final int s1=0x7f07001b;
		public static final int s2=0x7f07001c;
		public static final int s3=0x7f07001d;
		public static final int s4=0x7f07001e;
		public static final int s5=0x7f07001f;
		public static final int s6=0x7f070020;
		public static final int s7=0x7f070021;
		public static final int startAM=0x7f070022;
	}
	public static final class style {
		public static final int Theme_IAPTheme=0x7f080000;
		public static final int UnityThemeSelector=0x7f080001;
	}
	public static final class styleable {
		/** Attributes that can be used with a Ads.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AdsAttrs_adSize com.Pet.House.Decoration.Games:adSize}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adSizes com.Pet.House.Decoration.Games:adSizes}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adUnitId com.Pet.House.Decoration.Games:adUnitId}</code></td><td></td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adSizes
       @see #AdsAttrs_adUnitId
     */
		public static final int[] AdsAttrs={
			0x7f020000, 0x7f020001, 0x7f020002
		};
		/** Index of adSize in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adSize=0;
		/** Index of adSizes in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adSizes=1;
		/** Index of adUnitId in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adUnitId=2;
	};
}
