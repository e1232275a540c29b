/*
 * Runs the settings screen. attachBaseContext wraps the incoming context in the locale for the
 * saved language name, and onCreate inflates the layout, checks that every expected view exists,
 * fills a SettingBinding and then attaches a listener to each card, the back arrow, the premium
 * animation and the vibration switch. State comes from four SharedPreferences stores:
 * "preferences" for language and locale, "MyAppPreferences" for premium status,
 * "VibrationPreferences", and this activity's own preferences file. A banner view is built on
 * every create but is loaded and shown only when ads are enabled and the user is not premium. Back
 * goes to MainActivity instead of returning, and onResume may post a delayed flag reset.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrabex.acremotecontroller.databinding.SettingBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrabex.acremotecontroller.R;

import androidx.appcompat.app.AppCompatActivity;
import app.base.ThemeHelper;

import app.language.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import config.AdConfig;

import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSizeTarget;
import ads.AdSizes;
import com.google.android.gms.ads.AdLoader;

import app.listeners.ActivityNavClickListener;
import app.listeners.ExitOrAcListClickListener;
import app.listeners.BackOrTermsClickListener;
import app.listeners.SavedAcOrVibrationClickListener;
import app.listeners.DismissOrPremiumClickListener;
import app.listeners.FeedbackClickListener;
import app.listeners.MainSettingClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.ResetFlagRunnable;
import app.listeners.SettingsLanguageClickListener;
import app.listeners.ShareAppClickListener;
import app.listeners.VibrationCheckedChangeListener;

/**
 * binding and preferences stay null until onCreate assigns them, and each read of either throws
 * UninitializedPropertyAccessException until then, so no method that uses them may run before
 * onCreate.
 */
public final class SettingActivity extends AppCompatActivity {
   /**
    * Assigned only in onCreate, after every view lookup has succeeded; each later use repeats the
    * null check and throws with the name binding if it is still unset.
    */
   public SettingBinding binding;
   /**
    * Read from the VibrationPreferences file in onCreate. That is a different store from the one
    * getVibrationSetting reads to set the switch, so the two values can disagree.
    */
   public boolean isVibrationEnabled;
   /**
    * The "preferences" file, the same one attachBaseContext reads Language from; it is set in
    * onCreate and read through getAppPreferences.
    */
   public SharedPreferences preferences;
   /**
    * Created, given an ad unit id and sized on every onCreate, even when no request follows; it is
    * added to the adView container only on the path that loads an ad.
    */
   public AdBannerView bannerAdView;
   public AdLoader nativeAdLoader;
   /**
    * onResume checks this and clears it, and posts one ResetFlagRunnable each time it finds it
    * true.
    */
   public boolean clearAdSkipOnResume;
   /**
    * Loaded from isPremiumPurchased in MyAppPreferences, false when that key is absent; when true,
    * no banner is requested and the ad area is hidden.
    */
   public boolean isPremium;

   /**
    * Reads the vibration key from this activity's private preferences file, which
    * Activity.getPreferences names after the activity class, not from the "preferences" or
    * "VibrationPreferences" stores; it returns false when the key was never written.
    */
   public final boolean getVibrationSetting()
   {
      return this.getPreferences(0).getBoolean("vibration",false);
   }

   // applies the saved language before the activity's resources are loaded
   @Override
   public final void attachBaseContext(Context newBase) {
      // A null newBase throws here, before any preference is read.
      Intrinsics.checkNotNullParameter(newBase,"newBase");
      // newBase's preferences are read directly because this runs before onCreate, while the
      // preferences field is still null and getAppPreferences would throw.
      SharedPreferences languagePrefs = newBase.getSharedPreferences("preferences",0);
      Intrinsics.checkNotNullExpressionValue(languagePrefs,"getSharedPreferences(...)");
      // The stored value is a display name, not a locale code. A missing key gives English, which
      // equals no case label below (only English (US) is listed), so it maps to en.
      String language = languagePrefs.getString("Language","English");
      // Both the name-to-code mapping and super.attachBaseContext run only when the stored string
      // is non-null.
      if(language != null) {
         // names that match no entry fall back to English
         String languageCode = "en";
         // The hash picks one candidate case and the equals inside it confirms the exact string;
         // if equals fails, that case breaks with languageCode still en, so a different name that
         // shares a hash is never mapped to a wrong code.
         switch(language.hashCode()) {
         case -2117998417:
            // Worked example: a stored value equal to this Ukrainian label selects this case,
            // passes equals and sets languageCode to uk; a value that differs in any one character
            // fails equals and leaves en.
            if(!language.equals("Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
               break;
            }

            languageCode = "uk";
            break;
         case -1958362471:
            if(!language.equals("Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba")) {
               break;
            }

            languageCode = "zh";
            break;
         case -1946366848:
            // Labels must match the stored names character for character. Catalan, Danish,
            // Italian, Japanese and Dutch have no space after the dash, while Spanish, Malay,
            // Urdu, Turkish and Bengali use a plain hyphen instead, so changing the spacing or the
            // dash in either place breaks the match.
            if(!language.equals("Catalan \u2013catal\u00e0")) {
               break;
            }

            languageCode = "ca";
            break;
         case -1844721003:
            if(!language.equals("Estonian \u2013 eesti keel")) {
               break;
            }

            languageCode = "et";
            break;
         case -1809278917:
            if(!language.equals("Afrikaans \u2013 Afrikaans")) {
               break;
            }

            languageCode = "af";
            break;
         case -1649410679:
            if(!language.equals("Danish \u2013dansk")) {
               break;
            }

            languageCode = "da";
            break;
         case -1612470942:
            if(!language.equals("Italian \u2013Italiano")) {
               break;
            }

            languageCode = "it";
            break;
         case -1546210322:
            if(!language.equals("Spanish -Espa\u00f1ol")) {
               break;
            }

            languageCode = "es";
            break;
         case -1271292142:
            if(!language.equals("Finnish \u2013 Suomalainen")) {
               break;
            }

            languageCode = "fi";
            break;
         case -1132515809:
            if(!language.equals("Lithuanian \u2013 lietuvi\u0173")) {
               break;
            }

            languageCode = "lt";
            break;
         case -934305497:
            if(!language.equals("Icelandic \u2013 \u00edslenskur")) {
               break;
            }

            languageCode = "is";
            break;
         case -628860214:
            if(!language.equals("Norwegian \u2013 norsk")) {
               break;
            }

            languageCode = "no";
            break;
         case -560463855:
            if(!language.equals("German \u2013 Deutsch")) {
               break;
            }

            languageCode = "de";
            break;
         case -299539770:
            if(!language.equals("Malay -Melayu")) {
               break;
            }

            languageCode = "ms";
            break;
         case -202172734:
            if(!language.equals("Urdu-\u0627\u0631\u062f\u0648")) {
               break;
            }

            languageCode = "ur";
            break;
         case -173529101:
            // The equals result is not used, so English (US) leaves languageCode at en, the same
            // result as any name that matches nothing.
            language.equals("English (US)");
            break;
         case -33029013:
            if(!language.equals("Japanese \u2013\u65e5\u672c")) {
               break;
            }

            languageCode = "ja";
            break;
         case -25997491:
            if(!language.equals("Latvian \u2013 latviski")) {
               break;
            }

            languageCode = "lv";
            break;
         case 358747836:
            if(!language.equals("Romanian \u2013 Romena")) {
               break;
            }

            languageCode = "ro";
            break;
         case 430492517:
            if(!language.equals("Hungarian \u2013 Magyar")) {
               break;
            }

            languageCode = "hu";
            break;
         case 466153235:
            if(!language.equals("Portuguese \u2013 Portugu\u00eas")) {
               break;
            }

            languageCode = "pt";
            break;
         case 475788747:
            if(!language.equals("Swedish \u2013 svenska")) {
               break;
            }

            languageCode = "sv";
            break;
         case 580819575:
            if(!language.equals("Czech \u2013 \u010de\u0161tina")) {
               break;
            }

            languageCode = "cs";
            break;
         case 671941422:
            if(!language.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {
               break;
            }

            // Hebrew maps to iw rather than he; iw is the older form of the code, which
            // java.util.Locale accepts.
            languageCode = "iw";
            break;
         case 755288702:
            if(!language.equals("Korean \u2013 \ud55c\uad6d\uc778")) {
               break;
            }

            languageCode = "ko";
            break;
         case 796820971:
            if(!language.equals("Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t")) {
               break;
            }

            languageCode = "vi";
            break;
         case 830589894:
            if(!language.equals("Croatian \u2013 Cruatu")) {
               break;
            }

            languageCode = "hr";
            break;
         case 832850795:
            if(!language.equals("Bengali - \u09ac\u09be\u0982\u09b2\u09be")) {
               break;
            }

            languageCode = "bn";
            break;
         case 962324520:
            if(!language.equals("Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) {
               break;
            }

            languageCode = "bg";
            break;
         case 1015971593:
            if(!language.equals("Dutch \u2013Nederlands")) {
               break;
            }

            languageCode = "nl";
            break;
         case 1141892839:
            if(!language.equals("Slovenian \u2013 Sloven\u0161\u010dina")) {
               break;
            }

            languageCode = "sl";
            break;
         case 1145153531:
            if(!language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")) {
               break;
            }

            languageCode = "ar";
            break;
         case 1208671552:
            if(!language.equals("Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940")) {
               break;
            }

            languageCode = "hi";
            break;
         case 1211962078:
            if(!language.equals("Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439")) {
               break;
            }

            languageCode = "ru";
            break;
         case 1616248781:
            if(!language.equals("Indonesian \u2013 bahasa Indonesia")) {
               break;
            }

            // Indonesian maps to in rather than id, the older form of that code.
            languageCode = "in";
            break;
         case 1728238058:
            if(!language.equals("Turkish-T\u00fcrk")) {
               break;
            }

            languageCode = "tr";
            break;
         case 1837323070:
            if(!language.equals("Thai \u2013 \u0e44\u0e17\u0e22")) {
               break;
            }

            languageCode = "th";
            break;
         case 1971649591:
            if(!language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
               break;
            }

            languageCode = "fa";
            break;
         case 1978568752:
            if(!language.equals("French \u2013 Fran\u00e7ais")) {
               break;
            }

            languageCode = "fr";
            break;
         case 2039167517:
            if(!language.equals("Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
               break;
            }

            languageCode = "el";
            break;
         case 2062264448:
            if(!language.equals("Polish \u2013 Polski")) {
               break;
            }

            languageCode = "pl";
            break;
         case 2084006221:
            if(!language.equals("Filipino \u2013 Filipino")) {
               break;
            }

            // fil is the only three-letter code in this switch; every other case sets a two-letter
            // code.
            languageCode = "fil";
            break;
         // A name whose hash matches no case ends here with languageCode still en.
         default:
            break;
         }

         // The context that LocaleHelper.setLocale returns becomes this activity's base context,
         // so every resource the activity loads later resolves through it; every path that reaches
         // this line passes a non-empty code.
         super.attachBaseContext(LocaleHelper.setLocale(newBase,languageCode));
      }
   }

   /**
    * Back does not call super, so the default pop is replaced: MainActivity is started and this
    * screen is finished, so it does not stay on the back stack.
    */
   @Override
   public final void onBackPressed() {
      SettingBinding settingBinding = this.binding;
      // Back pressed before onCreate has built the binding throws here instead of navigating.
      if(settingBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         // throwUninitializedPropertyAccessException always throws, so this throw null never runs;
         // it only marks that the branch ends.
         throw null;
      }

      settingBinding.vibrateSwitch.isChecked();
      Intent intent = new Intent(this,MainActivity.class);
      // The next screen is started first and this one is finished after it, so the app always has
      // a screen to show during the switch.
      this.startActivity(intent);
      this.finish();
   }

   /**
    * The order of steps matters: the binding is built before any view is used, the preferences
    * field is assigned before getAppPreferences is called, and the switch gets its initial state
    * before its change listener is attached.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      ThemeHelper.applyTheme();
      super.onCreate(savedInstanceState);
      // The layout is inflated with a null parent and attachToRoot false, so the root is attached
      // to the window only by setContentView below.
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_setting,null,false);
      // missingId always holds the id of the view being looked up at that moment. When a lookup
      // returns null, all the nested ifs fall through to the end of the method, which throws using
      // that id. For example, if the layout lacks cvRate, missingId is R.id.cvRate when that check
      // fails, and the message is Missing required view with ID: followed by the full resource
      // name of cvRate.
      int missingId = R.id.ac_name;
      // The ac_name, imageView, textView, constraintLayout and tvAdLoading views are only checked
      // for presence and are not kept; later code can reach only the views passed to
      // SettingBinding.
      if((TextView)rootView.findViewById(R.id.ac_name) != null) {
         missingId = R.id.ac_name2;
         if((TextView)rootView.findViewById(R.id.ac_name2) != null) {
            missingId = R.id.ac_name3;
            if((TextView)rootView.findViewById(R.id.ac_name3) != null) {
               missingId = R.id.ac_name5;
               if((TextView)rootView.findViewById(R.id.ac_name5) != null) {
                  missingId = R.id.ac_name6;
                  if((TextView)rootView.findViewById(R.id.ac_name6) != null) {
                     missingId = R.id.ac_name7;
                     if((TextView)rootView.findViewById(R.id.ac_name7) != null) {
                        missingId = R.id.ac_name8;
                        if((TextView)rootView.findViewById(R.id.ac_name8) != null) {
                           missingId = R.id.ac_name9;
                           if((TextView)rootView.findViewById(R.id.ac_name9) != null) {
                              missingId = R.id.adView;
                              // The RelativeLayout that the banner view is added into when an ad
                              // is requested.
                              RelativeLayout adViewLayout = (RelativeLayout)rootView.findViewById(R.id.adView);
                              if(adViewLayout != null) {
                                 missingId = R.id.adView2;
                                 // The FrameLayout whose visibility shows or hides the whole ad
                                 // area further down.
                                 FrameLayout adViewContainer = (FrameLayout)rootView.findViewById(R.id.adView2);
                                 if(adViewContainer != null) {
                                    missingId = R.id.back;
                                    ImageView backButton = (ImageView)rootView.findViewById(R.id.back);
                                    if(backButton != null) {
                                       missingId = R.id.constraintLayout;
                                       if(rootView.findViewById(R.id.constraintLayout) != null) {
                                          missingId = R.id.cvFeedback;
                                          CardView cvFeedback = (CardView)rootView.findViewById(R.id.cvFeedback);
                                          if(cvFeedback != null) {
                                             missingId = R.id.cvFindAC;
                                             CardView cvFindAC = (CardView)rootView.findViewById(R.id.cvFindAC);
                                             if(cvFindAC != null) {
                                                missingId = R.id.cvLanguage;
                                                CardView cvLanguage = (CardView)rootView.findViewById(R.id.cvLanguage);
                                                if(cvLanguage != null) {
                                                   missingId = R.id.cvPrivacy;
                                                   CardView cvPrivacy = (CardView)rootView.findViewById(R.id.cvPrivacy);
                                                   if(cvPrivacy != null) {
                                                      missingId = R.id.cvRate;
                                                      CardView cvRate = (CardView)rootView.findViewById(R.id.cvRate);
                                                      if(cvRate != null) {
                                                         missingId = R.id.cvSavedAc;
                                                         CardView cvSavedAc = (CardView)rootView.findViewById(R.id.cvSavedAc);
                                                         if(cvSavedAc != null) {
                                                            missingId = R.id.cvShare;
                                                            CardView cvShare = (CardView)rootView.findViewById(R.id.cvShare);
                                                            if(cvShare != null) {
                                                               missingId = R.id.cvVibration;
                                                               CardView cvVibration = (CardView)rootView.findViewById(R.id.cvVibration);
                                                               if(cvVibration != null) {
                                                                  missingId = R.id.imageView;
                                                                  if((ImageView)rootView.findViewById(R.id.imageView) != null) {
                                                                     missingId = R.id.imageView2;
                                                                     if((ImageView)rootView.findViewById(R.id.imageView2) != null) {
                                                                        missingId = R.id.imageView3;
                                                                        if((ImageView)rootView.findViewById(R.id.imageView3) != null) {
                                                                           missingId = R.id.imageView5;
                                                                           if((ImageView)rootView.findViewById(R.id.imageView5) != null) {
                                                                              missingId = R.id.imageView6;
                                                                              if((ImageView)rootView.findViewById(R.id.imageView6) != null) {
                                                                                 missingId = R.id.imageView7;
                                                                                 if((ImageView)rootView.findViewById(R.id.imageView7) != null) {
                                                                                    missingId = R.id.imageView8;
                                                                                    if((ImageView)rootView.findViewById(R.id.imageView8) != null) {
                                                                                       missingId = R.id.imageView9;
                                                                                       if((ImageView)rootView.findViewById(R.id.imageView9) != null) {
                                                                                          missingId = R.id.premium;
                                                                                          // The premium animation view; it later gets the
                                                                                          // click listener for the premium action.
                                                                                          LottieAnimationView premiumAnimation = (LottieAnimationView)rootView.findViewById(R.id.premium);
                                                                                          if(premiumAnimation != null) {
                                                                                             missingId = R.id.textView4;
                                                                                             if((TextView)rootView.findViewById(R.id.textView4) != null) {
                                                                                                missingId = R.id.textView6;
                                                                                                if((TextView)rootView.findViewById(R.id.textView6) != null) {
                                                                                                   missingId = R.id.textView7;
                                                                                                   if((TextView)rootView.findViewById(R.id.textView7) != null) {
                                                                                                      missingId = R.id.tvAdLoading;
                                                                                                      if((TextView)rootView.findViewById(R.id.tvAdLoading) != null) {
                                                                                                         missingId = R.id.vibrateSwitch;
                                                                                                         // The vibrateSwitch lookup is the last check; only
                                                                                                         // when it succeeds does control reach the code that
                                                                                                         // builds the binding.
                                                                                                         SwitchCompat vibrateSwitch = (SwitchCompat)rootView.findViewById(R.id.vibrateSwitch);
                                                                                                         if(vibrateSwitch != null) {
                                                                                                            // The layout's root must be a ConstraintLayout. Any
                                                                                                            // other root type throws ClassCastException here,
                                                                                                            // even though every lookup succeeded.
                                                                                                            ConstraintLayout root = (ConstraintLayout)rootView;
                                                                                                            // The arguments must stay in the order
                                                                                                            // SettingBinding's constructor expects: the root
                                                                                                            // followed by thirteen child views.
                                                                                                            this.binding = new SettingBinding(root, adViewLayout, adViewContainer, backButton, cvFeedback, cvFindAC, cvLanguage, cvPrivacy, cvRate, cvSavedAc, cvShare, cvVibration, premiumAnimation, vibrateSwitch);
                                                                                                            this.setContentView(root);
                                                                                                            // This same window is later passed to the language
                                                                                                            // card's listener.
                                                                                                            Window window = this.getWindow();
                                                                                                            // Drawing bar backgrounds must be on and translucent
                                                                                                            // status off for setStatusBarColor to show;
                                                                                                            // OpenLanguageDialogAction runs the same three steps
                                                                                                            // with the language screen colour.
                                                                                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                                                            window.setStatusBarColor(this.getResources().getColor(R.color.main_status_color));
                                                                                                            SharedPreferences premiumPrefs = this.getSharedPreferences("MyAppPreferences",0);
                                                                                                            Intrinsics.checkNotNull(premiumPrefs);
                                                                                                            // A missing key reads as false, so a store that was
                                                                                                            // never written is treated as not premium.
                                                                                                            this.isPremium = premiumPrefs.getBoolean("isPremiumPurchased", false);
                                                                                                            // This clears SplashActivity's flag, not the AdFlagDefaults
                                                                                                            // nested in this class, and it does so every time
                                                                                                            // the screen is created.
                                                                                                            SplashActivity.StartupFlags.skipAppOpenAd = false;
                                                                                                            SharedPreferences appPrefs = this.getSharedPreferences("preferences",0);
                                                                                                            Intrinsics.checkNotNullExpressionValue(appPrefs,"getSharedPreferences(...)");
                                                                                                            // This must be assigned before getAppPreferences is
                                                                                                            // first called two lines below, or that call throws.
                                                                                                            this.preferences = appPrefs;
                                                                                                            SettingBinding settingBinding;
                                                                                                            // Same key and default as in attachBaseContext, so
                                                                                                            // this code and that one see the same name.
                                                                                                            String language = this.getAppPreferences().getString("Language","English");
                                                                                                            // the back arrow is mirrored for right-to-left languages
                                                                                                            if(language != null) {
                                                                                                               switch(language.hashCode()) {
                                                                                                               case -202172734:
                                                                                                                  // These three labels must stay identical to the
                                                                                                                  // Urdu, Arabic and Persian labels in
                                                                                                                  // attachBaseContext. Only these three names rotate
                                                                                                                  // the arrow, and every other name leaves it as laid
                                                                                                                  // out.
                                                                                                                  if(language.equals("Urdu-\u0627\u0631\u062f\u0648")) {
                                                                                                                     settingBinding = this.binding;
                                                                                                                     if(settingBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                     }
                                                                                                                     // A 180 degree turn makes the arrow point the other
                                                                                                                     // way. The view was inflated fresh in this call, so
                                                                                                                     // when the language changes and the screen is
                                                                                                                     // rebuilt there is no earlier rotation to undo.
                                                                                                                     settingBinding.back.setRotation(180.0F);
                                                                                                                  }
                                                                                                                  break;
                                                                                                               case 1145153531:
                                                                                                                  if(language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")) {
                                                                                                                     settingBinding = this.binding;
                                                                                                                     if(settingBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                     }
                                                                                                                     settingBinding.back.setRotation(180.0F);
                                                                                                                  }
                                                                                                                  break;
                                                                                                               case 1971649591:
                                                                                                                  if(language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
                                                                                                                     settingBinding = this.binding;
                                                                                                                     if(settingBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                     }
                                                                                                                     settingBinding.back.setRotation(180.0F);
                                                                                                                  }
                                                                                                               }
                                                                                                            }

                                                                                                            // Defaults to en. It is read on every create but
                                                                                                            // used only when the restart below happens.
                                                                                                            String languageCode = this.getAppPreferences().getString("LanguageCode","en");
                                                                                                            // restart the screen when the applied locale differs from the saved one
                                                                                                            if(!Intrinsics.areEqual(this.getAppPreferences().getString("Locale","English"), LocaleHelper.getLanguage(this))) {
                                                                                                               LocaleHelper.setLocale(this,languageCode);
                                                                                                               // getIntent reuses the intent that launched this
                                                                                                               // screen, so the relaunched screen gets the same
                                                                                                               // extras.
                                                                                                               Intent restartIntent = this.getIntent();
                                                                                                               // setFlags replaces every flag on that intent,
                                                                                                               // leaving FLAG_ACTIVITY_NO_ANIMATION as the only
                                                                                                               // one.
                                                                                                               restartIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                                                                               // Calling overridePendingTransition(0, 0) both
                                                                                                               // before finish and after startActivity turns off
                                                                                                               // the closing and the opening animations, so the
                                                                                                               // relaunch is not visible as a transition.
                                                                                                               this.overridePendingTransition(0, 0);
                                                                                                               // finish does not end this method: the setup below
                                                                                                               // still runs on this instance, which the system then
                                                                                                               // destroys.
                                                                                                               this.finish();
                                                                                                               this.startActivity(restartIntent);
                                                                                                               this.overridePendingTransition(0, 0);
                                                                                                            }

                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // The switch gets its starting state here, while it
                                                                                                            // has no change listener yet, so this call does not
                                                                                                            // reach VibrationCheckedChangeListener.
                                                                                                            settingBinding.vibrateSwitch.setChecked(this.getVibrationSetting());
                                                                                                            SharedPreferences vibrationPrefs = this.getSharedPreferences("VibrationPreferences",0);
                                                                                                            Intrinsics.checkNotNull(vibrationPrefs);
                                                                                                            // A missing key reads as false. The value goes only
                                                                                                            // to the field and does not touch the switch set
                                                                                                            // just above.
                                                                                                            this.isVibrationEnabled = vibrationPrefs.getBoolean("vibration", false);
                                                                                                            this.bannerAdView = new AdBannerView(this);
                                                                                                            // AdConfig.adUnitId is set on every create, whether
                                                                                                            // or not a request follows.
                                                                                                            this.bannerAdView.setAdUnitId(AdConfig.adUnitId);
                                                                                                            // This is the same object as bannerAdView, held
                                                                                                            // through the AdSizeTarget type that setAdSize and
                                                                                                            // loadAd are called on.
                                                                                                            AdSizeTarget bannerView = this.bannerAdView;
                                                                                                            Intrinsics.checkNotNull(bannerView);
                                                                                                            Display display = this.getWindowManager().getDefaultDisplay();
                                                                                                            DisplayMetrics metrics = new DisplayMetrics();
                                                                                                            display.getMetrics(metrics);
                                                                                                            // The width passed is the screen width in dp,
                                                                                                            // widthPixels / density truncated to int, minus 25.
                                                                                                            // For example, 1080 px at density 2.625 gives
                                                                                                            // 411.43, which truncates to 411, so 386 is passed,
                                                                                                            // with 250 as the second argument.
                                                                                                            bannerView.setAdSize(AdSizes.getInlineAdaptiveBannerAdSize((int)(metrics.widthPixels / metrics.density) - 25, 250));
                                                                                                            // Both conditions must hold: adsEnabled is a global
                                                                                                            // setting and isPremium applies to this user. If
                                                                                                            // either fails, no request is made and the ad area
                                                                                                            // is hidden.
                                                                                                            if(AdConfig.adsEnabled && !this.isPremium) {
                                                                                                               AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                                                                                               // A plain request with no options; the builder goes
                                                                                                               // straight into AdRequest's constructor instead of
                                                                                                               // through a build call.
                                                                                                               AdRequest request = new AdRequest(requestBuilder);
                                                                                                               bannerView = this.bannerAdView;
                                                                                                               Intrinsics.checkNotNull(bannerView);
                                                                                                               bannerView.loadAd(request);
                                                                                                               settingBinding = this.binding;
                                                                                                               if(settingBinding == null) {
                                                                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                  throw null;
                                                                                                               }
                                                                                                               // Both branches set the container's visibility, so
                                                                                                               // its initial state in the layout never decides
                                                                                                               // whether the ad area shows.
                                                                                                               settingBinding.adView2.setVisibility(View.VISIBLE);
                                                                                                               settingBinding = this.binding;
                                                                                                               if(settingBinding == null) {
                                                                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                  throw null;
                                                                                                               }
                                                                                                               // this.bannerAdView is a new view created in this
                                                                                                               // onCreate, so it has no parent yet and addView
                                                                                                               // accepts it.
                                                                                                               settingBinding.adView.addView(this.bannerAdView);
                                                                                                            } else {
                                                                                                               settingBinding = this.binding;
                                                                                                               if(settingBinding == null) {
                                                                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                  throw null;
                                                                                                               }
                                                                                                               // GONE also drops the area from layout so it takes
                                                                                                               // no space; the banner view built above stays
                                                                                                               // unloaded and is never attached.
                                                                                                               settingBinding.adView2.setVisibility(View.GONE);
                                                                                                            }

                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // The listeners are attached only after the binding
                                                                                                            // exists; each step reads the field again and
                                                                                                            // repeats the null check before using it.
                                                                                                            settingBinding.back.setOnClickListener(new MainSettingClickListener(this,1));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // The premium animation view is clickable through
                                                                                                            // this listener, not only displayed.
                                                                                                            settingBinding.premium.setOnClickListener(new DismissOrPremiumClickListener(this,1));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvFindAC.setOnClickListener(new ExitOrAcListClickListener(this,1));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvSavedAc.setOnClickListener(new ActivityNavClickListener(this,1));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvShare.setOnClickListener(new ShareAppClickListener(this));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvRate.setOnClickListener(new RateAppClickListener(this));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvFeedback.setOnClickListener(new FeedbackClickListener(this));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // The language listener receives this activity's
                                                                                                            // window, the same one whose status bar colour was
                                                                                                            // set above.
                                                                                                            settingBinding.cvLanguage.setOnClickListener(new SettingsLanguageClickListener(this, window));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            settingBinding.cvPrivacy.setOnClickListener(new BackOrTermsClickListener(this,1));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // From here on, every change to the switch,
                                                                                                            // including later programmatic setChecked calls,
                                                                                                            // reaches this listener.
                                                                                                            settingBinding.vibrateSwitch.setOnCheckedChangeListener(new VibrationCheckedChangeListener(this));
                                                                                                            settingBinding = this.binding;
                                                                                                            if(settingBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            }
                                                                                                            // The card around the switch has its own click
                                                                                                            // listener, separate from the switch's change
                                                                                                            // listener above.
                                                                                                            settingBinding.cvVibration.setOnClickListener(new SavedAcOrVibrationClickListener(this,1));
                                                                                                            // This is the only normal exit. Any path that misses
                                                                                                            // this return ends in the throw below.
                                                                                                            return;
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup above returned null; the id is turned into its full resource
      // name so the message says which view is missing.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      // clearAdSkipOnResume is one-shot. It is reset before posting, so any time it is set only one
      // ResetFlagRunnable is scheduled, 5000 ms later. The Handler uses the calling thread's
      // looper, which is the main thread in onResume.
      if(this.clearAdSkipOnResume) {
         this.clearAdSkipOnResume = false;
         (new Handler()).postDelayed(ResetFlagRunnable.instance, 5000L);
      }

      super.onResume();
   }

   /**
    * Gives non-null access to the preferences field. Before onCreate assigns the field, the call
    * throws UninitializedPropertyAccessException, and the message names sharedPreferences rather
    * than the field's own name.
    */
   public final SharedPreferences getAppPreferences() {
      SharedPreferences appPreferences = this.preferences;
      if(appPreferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
         throw null;
      }

      return appPreferences;
   }

   /**
    * fromSettings is static, so one value is shared by every instance in the process.
    */
   public static final class PremiumOrigin {
      /**
       * Being static, this value also survives the screen being recreated, as in the locale
       * restart in onCreate, and keeps it until the process ends; it starts as false.
       */
      public static boolean fromSettings;
   }
}
