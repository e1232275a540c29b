/*
 * Shows the paid upgrade screen. attachBaseContext first wraps the context in the locale named in
 * the "preferences" store. onCreate then binds the layout, starts the promo video and billing,
 * fills the price texts from SplashActivity.SkuPrices and gives each tap target its listener. When
 * ads are enabled, premium is not bought and StartupFlags.returningUser is set, an interstitial is
 * requested if none is held and a countdown timer starts; otherwise the close button shows at
 * once. The purchase flag in "MyAppPreferences" is shared by onCreate, onBackPressed and
 * onProductPurchased, and a finished purchase leaves through onBackPressed.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import billing.BillingManager;
import billing.PurchaseInfo;

import config.AdConfig;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import ads.InterstitialLoadListener;

import ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.language.LocaleHelper;

import app.listeners.AnimationEndListener;
import app.listeners.PremiumBackClickListener;
import app.listeners.PremiumCountdownTimer;
import listeners.YearlyCardClickListener;
import app.listeners.PremiumPurchaseClickListener;
import listeners.MonthlyTitleClickListener;
import listeners.MonthlyPlanClickListener;
import app.listeners.PremiumTabClickListener;
import listeners.ManageSubscriptionsClickListener;
import app.listeners.VideoCompletionListener;
import app.listeners.VideoPreparedListener;
import app.listeners.WebsiteLinkClickListener;

import com.ralrabex.acremotecontroller.R;

import com.ralrabex.acremotecontroller.databinding.PremiumBinding;

/**
 * Passes itself to BillingManager as the BillingListener, so the manager built in onCreate reports
 * purchases back to onProductPurchased in this same instance.
 */
public final class PremiumActivity extends BaseActivity implements BillingManager.BillingListener {
   /**
    * Assigned in onCreate only after every required view was found; it is null before that.
    */
   public PremiumBinding binding;
   /**
    * Product identifiers kept as public constants next to the key given to BillingManager; the
    * shown code passes neither id to the billing calls.
    */
   public final String monthlyProductId = "monthly_1.99";
   public final String yearlyProductId = "yearly_9.5";
   /**
    * Handed unchanged to the BillingManager constructor in onCreate.
    */
   public final String billingPublicKey = "YOUR_BASE64_LICENSE_KEY";
   public BillingManager billingManager;
   /**
    * Editor for "MyAppPreferences", created in onCreate and used through getPrefsEditor when a
    * purchase arrives.
    */
   public SharedPreferences.Editor prefsEditor;
   /**
    * Read once in onCreate; onProductPurchased changes only the stored preference, not this field.
    */
   public boolean isPremiumPurchased;

   @Override
   public final void attachBaseContext(Context newBase) {
      // Mode 0 is MODE_PRIVATE; "Language" holds a display name and defaults to "English" when the
      // key is absent.
      SharedPreferences preferences = newBase.getSharedPreferences("preferences", 0);
      String selectedLanguage = preferences.getString("Language", "English");
      if (selectedLanguage != null) {
         Context updatedContext;
         // The labelled block lets a match jump straight to the super call with its wrapped
         // context, skipping the English fallback below the switch.
         localized:
         {
            // The switch follows the usual string-switch pattern: each case constant is the
            // hashCode of the name compared inside it, and equals confirms the text. For example,
            // "German – Deutsch" hits case -560463855, equals is true, the context is wrapped with
            // "de" and break localized skips the fallback. A name whose hash matches but whose
            // text differs takes the plain break and gets English.
            switch (selectedLanguage.hashCode()) {
               case -2117998417:
                  if (selectedLanguage.equals("Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "uk");
                     break localized;
                  }
                  break;
               case -1958362471:
                  if (selectedLanguage.equals("Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "zh");
                     break localized;
                  }
                  break;
               case -1946366848:
                  if (selectedLanguage.equals("Catalan \u2013catal\u00e0")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ca");
                     break localized;
                  }
                  break;
               case -1844721003:
                  if (selectedLanguage.equals("Estonian \u2013 eesti keel")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "et");
                     break localized;
                  }
                  break;
               case -1809278917:
                  if (selectedLanguage.equals("Afrikaans \u2013 Afrikaans")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "af");
                     break localized;
                  }
                  break;
               case -1649410679:
                  if (selectedLanguage.equals("Danish \u2013dansk")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "da");
                     break localized;
                  }
                  break;
               case -1612470942:
                  if (selectedLanguage.equals("Italian \u2013Italiano")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "it");
                     break localized;
                  }
                  break;
               case -1546210322:
                  if (selectedLanguage.equals("Spanish -Espa\u00f1ol")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "es");
                     break localized;
                  }
                  break;
               case -1271292142:
                  if (selectedLanguage.equals("Finnish \u2013 Suomalainen")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "fi");
                     break localized;
                  }
                  break;
               case -1132515809:
                  if (selectedLanguage.equals("Lithuanian \u2013 lietuvi\u0173")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "lt");
                     break localized;
                  }
                  break;
               case -934305497:
                  if (selectedLanguage.equals("Icelandic \u2013 \u00edslenskur")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "is");
                     break localized;
                  }
                  break;
               case -628860214:
                  if (selectedLanguage.equals("Norwegian \u2013 norsk")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "no");
                     break localized;
                  }
                  break;
               case -560463855:
                  if (selectedLanguage.equals("German \u2013 Deutsch")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "de");
                     break localized;
                  }
                  break;
               case -299539770:
                  if (selectedLanguage.equals("Malay -Melayu")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ms");
                     break localized;
                  }
                  break;
               case -202172734:
                  if (selectedLanguage.equals("Urdu-\u0627\u0631\u062f\u0648")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ur");
                     break localized;
                  }
                  break;
               case -173529101:
                  // The equals result is discarded, so "English (US)" breaks out of the switch and
                  // reaches the English fallback, just like the default "English".
                  selectedLanguage.equals("English (US)");
                  break;
               case -33029013:
                  if (selectedLanguage.equals("Japanese \u2013\u65e5\u672c")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ja");
                     break localized;
                  }
                  break;
               case -25997491:
                  if (selectedLanguage.equals("Latvian \u2013 latviski")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "lv");
                     break localized;
                  }
                  break;
               case 358747836:
                  if (selectedLanguage.equals("Romanian \u2013 Romena")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ro");
                     break localized;
                  }
                  break;
               case 430492517:
                  if (selectedLanguage.equals("Hungarian \u2013 Magyar")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "hu");
                     break localized;
                  }
                  break;
               case 466153235:
                  if (selectedLanguage.equals("Portuguese \u2013 Portugu\u00eas")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "pt");
                     break localized;
                  }
                  break;
               case 475788747:
                  if (selectedLanguage.equals("Swedish \u2013 svenska")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "sv");
                     break localized;
                  }
                  break;
               case 580819575:
                  if (selectedLanguage.equals("Czech \u2013 \u010de\u0161tina")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "cs");
                     break localized;
                  }
                  break;
               case 671941422:
                  if (selectedLanguage.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {
                     // "iw" is the older Java code for Hebrew, which Locale still accepts.
                     updatedContext = LocaleHelper.wrapContext(newBase, "iw");
                     break localized;
                  }
                  break;
               case 755288702:
                  if (selectedLanguage.equals("Korean \u2013 \ud55c\uad6d\uc778")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ko");
                     break localized;
                  }
                  break;
               case 796820971:
                  if (selectedLanguage.equals("Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "vi");
                     break localized;
                  }
                  break;
               case 830589894:
                  if (selectedLanguage.equals("Croatian \u2013 Cruatu")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "hr");
                     break localized;
                  }
                  break;
               case 832850795:
                  if (selectedLanguage.equals("Bengali - \u09ac\u09be\u0982\u09b2\u09be")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "bn");
                     break localized;
                  }
                  break;
               case 962324520:
                  if (selectedLanguage.equals("Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "bg");
                     break localized;
                  }
                  break;
               case 1015971593:
                  if (selectedLanguage.equals("Dutch \u2013Nederlands")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "nl");
                     break localized;
                  }
                  break;
               case 1141892839:
                  if (selectedLanguage.equals("Slovenian \u2013 Sloven\u0161\u010dina")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "sl");
                     break localized;
                  }
                  break;
               case 1145153531:
                  if (selectedLanguage.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ar");
                     break localized;
                  }
                  break;
               case 1208671552:
                  if (selectedLanguage.equals("Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "hi");
                     break localized;
                  }
                  break;
               case 1211962078:
                  if (selectedLanguage.equals("Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "ru");
                     break localized;
                  }
                  break;
               case 1616248781:
                  if (selectedLanguage.equals("Indonesian \u2013 bahasa Indonesia")) {
                     // "in" is the older Java code for Indonesian.
                     updatedContext = LocaleHelper.wrapContext(newBase, "in");
                     break localized;
                  }
                  break;
               case 1728238058:
                  if (selectedLanguage.equals("Turkish-T\u00fcrk")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "tr");
                     break localized;
                  }
                  break;
               case 1837323070:
                  if (selectedLanguage.equals("Thai \u2013 \u0e44\u0e17\u0e22")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "th");
                     break localized;
                  }
                  break;
               case 1971649591:
                  if (selectedLanguage.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "fa");
                     break localized;
                  }
                  break;
               case 1978568752:
                  if (selectedLanguage.equals("French \u2013 Fran\u00e7ais")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "fr");
                     break localized;
                  }
                  break;
               case 2039167517:
                  if (selectedLanguage.equals("Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "el");
                     break localized;
                  }
                  break;
               case 2062264448:
                  if (selectedLanguage.equals("Polish \u2013 Polski")) {
                     updatedContext = LocaleHelper.wrapContext(newBase, "pl");
                     break localized;
                  }
                  break;
               case 2084006221:
                  if (selectedLanguage.equals("Filipino \u2013 Filipino")) {
                     // Filipino uses the three-letter code "fil".
                     updatedContext = LocaleHelper.wrapContext(newBase, "fil");
                     break localized;
                  }
                  break;
               // Covers every name whose hash is not listed, including the default "English",
               // which then gets the English fallback.
               default:
                  break;
            }

            // Anything not matched above falls back to English
            updatedContext = LocaleHelper.wrapContext(newBase, "en");
         }

         // Passing the wrapped context up makes the resources and strings this activity loads use
         // the chosen locale.
         super.attachBaseContext(updatedContext);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent; the root must be a ConstraintLayout for the cast when the binding
      // is built.
      View root = this.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
      // Bind every view of the layout; the first missing one aborts with its resource name
      PremiumBinding premiumBinding = null;
      // Holds the id being looked up. The block is left at the first null lookup, so the exception
      // message names exactly that view's resource.
      int missingId;
      missingView:
      {
         missingId = R.id.cancelAnytime;
         TextView cancelAnytime = ViewBindings.findChildViewById(root, missingId);
         if (cancelAnytime == null) {
            break missingView;
         }
         missingId = R.id.close_in;
         TextView closeIn = ViewBindings.findChildViewById(root, missingId);
         if (closeIn == null) {
            break missingView;
         }
         // constraintLayout, imageView2, imageView3, imageView4, monthlyCV and tv are only checked
         // for presence; none of them is passed to PremiumBinding.
         missingId = R.id.constraintLayout;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.cross;
         ImageView cross = ViewBindings.findChildViewById(root, missingId);
         if (cross == null) {
            break missingView;
         }
         missingId = R.id.head1;
         TextView head1 = ViewBindings.findChildViewById(root, missingId);
         if (head1 == null) {
            break missingView;
         }
         missingId = R.id.head2;
         TextView head2 = ViewBindings.findChildViewById(root, missingId);
         if (head2 == null) {
            break missingView;
         }
         missingId = R.id.imageView2;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.imageView3;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.imageView4;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.monthlyCV;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.monthlyCV1;
         ConstraintLayout monthlyCV1 = ViewBindings.findChildViewById(root, missingId);
         if (monthlyCV1 == null) {
            break missingView;
         }
         missingId = R.id.price1;
         TextView price1 = ViewBindings.findChildViewById(root, missingId);
         if (price1 == null) {
            break missingView;
         }
         missingId = R.id.price2;
         TextView price2 = ViewBindings.findChildViewById(root, missingId);
         if (price2 == null) {
            break missingView;
         }
         missingId = R.id.privacy;
         TextView privacy = ViewBindings.findChildViewById(root, missingId);
         if (privacy == null) {
            break missingView;
         }
         missingId = R.id.restore;
         TextView restore = ViewBindings.findChildViewById(root, missingId);
         if (restore == null) {
            break missingView;
         }
         missingId = R.id.subscriptions;
         TextView subscriptions = ViewBindings.findChildViewById(root, missingId);
         if (subscriptions == null) {
            break missingView;
         }
         missingId = R.id.tv;
         if (ViewBindings.findChildViewById(root, missingId) == null) {
            break missingView;
         }
         missingId = R.id.videoview;
         VideoView videoview = ViewBindings.findChildViewById(root, missingId);
         if (videoview == null) {
            break missingView;
         }
         missingId = R.id.yearlyCV;
         CardView yearlyCV = ViewBindings.findChildViewById(root, missingId);
         if (yearlyCV == null) {
            break missingView;
         }
         missingId = R.id.yearlyCV1;
         ConstraintLayout yearlyCV1 = ViewBindings.findChildViewById(root, missingId);
         if (yearlyCV1 == null) {
            break missingView;
         }
         // Reached only when all twenty lookups succeeded; the fourteen stored views plus the root
         // become the binding.
         premiumBinding = new PremiumBinding((ConstraintLayout) root, cancelAnytime, closeIn, cross, head1, head2,
                 monthlyCV1, price1, price2, privacy, restore, subscriptions, videoview, yearlyCV, yearlyCV1);
      }

      // premiumBinding stays null only when a break left the block early, and missingId then names
      // the view that was missing.
      if (premiumBinding == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      }

      this.binding = premiumBinding;
      this.setContentView(root);
      // Light status bar icons on a white status bar
      this.getWindow().getDecorView().setSystemUiVisibility(8192);
      Window window = this.getWindow();
      // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
      // status bar is not translucent, so both flags are set first.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(this.getResources().getColor(R.color.white));
      // Sets a shared static flag on SplashActivity.StartupFlags each time this screen is created;
      // its readers live elsewhere.
      SplashActivity.StartupFlags.skipAppOpenAd = true;
      // The activity is both the context and the listener; initialize is called right after
      // construction.
      this.billingManager = new BillingManager(this, this.billingPublicKey, this);
      this.billingManager.initialize();

      // Prices come from static fields filled in SplashActivity, not from this activity's billing
      // manager, whose loadSkuDetails does nothing.
      this.binding.price2.setText(SplashActivity.SkuPrices.monthlyPrice);
      // Joined as auto_renew1, a space, the yearly price, then auto_renew2 with no space before
      // it; a yearly price of "$9.50" gives "<auto_renew1> $9.50<auto_renew2>".
      this.binding.cancelAnytime.setText(this.getResources().getString(R.string.auto_renew1) + " " + SplashActivity.SkuPrices.yearlyPrice + this.getResources().getString(R.string.auto_renew2));
      // Both the editor and the flag use "MyAppPreferences", so a purchase written through this
      // editor is what the next onCreate reads.
      SharedPreferences editorPreferences = this.getSharedPreferences("MyAppPreferences", 0);
      this.prefsEditor = editorPreferences.edit();
      SharedPreferences premiumPreferences = this.getSharedPreferences("MyAppPreferences", 0);
      this.isPremiumPurchased = premiumPreferences.getBoolean("isPremiumPurchased", false);
      // Promo video bundled as a raw resource
      String videoPath = new StringBuilder("android.resource://").append(this.getPackageName()).append("/").append(R.raw.premium_video).toString();
      this.binding.videoview.setVideoPath(videoPath);
      this.binding.videoview.start();
      // The listener gets the activity, so it can act on this screen's views when playback ends.
      this.binding.videoview.setOnCompletionListener(new VideoCompletionListener(this));
      new Handler();
      Animation shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake_animation);
      this.binding.yearlyCV.startAnimation(shakeAnimation);
      // The listener is attached right after startAnimation; the animation runs over later frames,
      // so its end is still reported. The listener also receives the animation object itself.
      shakeAnimation.setAnimationListener(new AnimationEndListener(this, shakeAnimation));
      // All three conditions must hold: ads switched on in AdConfig, no purchase read at startup,
      // and the returning-user flag from SplashActivity.
      if (AdConfig.adsEnabled && !this.isPremiumPurchased && SplashActivity.StartupFlags.returningUser) {
         // A new load runs only when the shared holder has no ad. The load listener gets no
         // reference to this activity.
         if (InterstitialHolder.interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdConfig.adUnitId, adRequest, new InterstitialLoadListener());
         }

         // Kotlin's Ref.IntRef is a mutable int box, so the timer shares the count and can change
         // it. The count starts at 4 and the timer is given a 5000 ms span.
         Ref.IntRef countdown = new Ref.IntRef();
         countdown.element = 4;
         // In this branch cross and closeIn are not changed here; they keep their layout state
         // until the timer acts on them.
         new PremiumCountdownTimer(this, countdown, 5 * 1000L).start();
      } else {
         // Without ads the close button is available right away
         this.binding.cross.setVisibility(View.VISIBLE);
         this.binding.closeIn.setVisibility(View.GONE);
      }

      // Each listener gets the activity. restore opens the purchase flow, the yearly and monthly
      // cards and their titles each have their own listener, and cross behaves like the back path.
      this.binding.cross.setOnClickListener(new PremiumBackClickListener(this));
      this.binding.restore.setOnClickListener(new PremiumPurchaseClickListener(this));
      this.binding.privacy.setOnClickListener(new WebsiteLinkClickListener(this));
      this.binding.subscriptions.setOnClickListener(new ManageSubscriptionsClickListener(this));
      this.binding.yearlyCV1.setOnClickListener(new YearlyCardClickListener(this));
      this.binding.head1.setOnClickListener(new PremiumTabClickListener(this));
      this.binding.monthlyCV1.setOnClickListener(new MonthlyPlanClickListener(this));
      this.binding.head2.setOnClickListener(new MonthlyTitleClickListener(this));
   }

   @Override
   public final void onBackPressed() {
      // Four outcomes. A returning user without premium goes through the interstitial branch. A
      // returning user who had premium at onCreate opens MainActivity. Otherwise, SettingActivity
      // opens when PremiumOrigin.fromSettings is set, and MainActivity opens in every other case.
      if (SplashActivity.StartupFlags.returningUser) {
         if (!this.isPremiumPurchased) {
            // Wrapped as a Function0 so the same step can run at once or be handed to
            // InterstitialCallback. It finishes the activity itself, which is why this branch
            // returns before the shared finish at the end.
            Function0<Unit> openMainAction = () -> {
               this.startActivity(new Intent(this, MainActivity.class));
               this.finish();
               return Unit.INSTANCE;
            };
            // With no ad held, the main screen opens right away.
            if (InterstitialHolder.interstitialAd == null) {
               openMainAction.invoke();
               return;
            }

            // Show the loaded interstitial; the main screen opens once it is closed
            SharedPreferences preferences = this.getSharedPreferences("MyAppPreferences", 0);
            // Read fresh from preferences rather than from the field. SharedPreferences.apply
            // updates memory at once, so a purchase recorded earlier in this session shows as true
            // here.
            InterstitialHolder.isPremiumPurchased = preferences.getBoolean("isPremiumPurchased", false);
            // The static holder is read again before each use, and each read is null-checked on
            // its own.
            InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd != null) {
               interstitialAd.setFullScreenContentCallback(new InterstitialCallback(openMainAction, this));
            }

            InterstitialAd adToShow = InterstitialHolder.interstitialAd;
            if (adToShow != null) {
               adToShow.show(this);
            }
            return;
         }

         // Reached by a returning user whose purchase flag was already true when onCreate ran.
         this.startActivity(new Intent(this, MainActivity.class));
      } else if (SettingActivity.PremiumOrigin.fromSettings) {
         // A user who is not flagged as returning and came from settings goes back to
         // SettingActivity.
         this.startActivity(new Intent(this, SettingActivity.class));
      } else {
         this.startActivity(new Intent(this, MainActivity.class));
      }

      // Shared by the three paths that do not show an interstitial.
      this.finish();
   }

   /**
    * Empty. Prices shown on this screen come from SplashActivity.SkuPrices instead.
    */
   @Override
   public final void onBillingInitialized() {
   }

   /**
    * Empty, so this activity never requests product details itself.
    */
   @Override
   public final void loadSkuDetails() {
   }

   @Override
   public final void onProductPurchased(String productId, PurchaseInfo purchase) {
      // Stores the flag through the editor built in onCreate. apply writes to disk in the
      // background but updates the in-memory preferences at once.
      this.getPrefsEditor().putBoolean("isPremiumPurchased", true);
      this.getPrefsEditor().apply();
      // A null purchase gives a null orderId, which goes to the leaving branch below.
      String orderId = purchase != null ? purchase.orderId : null;
      // An orderId equal to "" only shows the already_purchased message and keeps the screen open.
      // Any other value, including null, leaves through onBackPressed and then shows the toast
      // string.
      if ("".equals(orderId)) {
         Toast.makeText(this, this.getResources().getString(R.string.already_purchased), Toast.LENGTH_SHORT).show();
      } else {
         // The isPremiumPurchased field still holds its onCreate value, so a returning user who
         // just bought here still takes the interstitial branch; the holder flag read there comes
         // back true.
         this.onBackPressed();
         Toast.makeText(this, this.getResources().getString(R.string.toast), Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Empty; restored history does not change the stored flag here.
    */
   @Override
   public final void onPurchaseHistoryRestored() {
   }

   @Override
   public final void onDestroy() {
      // Playback is stopped while the view still exists, before the superclass tears the activity
      // down.
      this.binding.videoview.stopPlayback();
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      // The prepared listener is set again on every resume, before super.onResume, and is given
      // the activity.
      this.binding.videoview.setOnPreparedListener(new VideoPreparedListener(this));
      super.onResume();
   }

   /**
    * Returns the editor created in onCreate; it is null if called before onCreate has run.
    */
   public final SharedPreferences.Editor getPrefsEditor() {
      return this.prefsEditor;
   }
}
