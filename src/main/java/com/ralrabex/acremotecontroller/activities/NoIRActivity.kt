/*
 * Sets up a themed screen with a back button and two text buttons, each wired to its own listener
 * class. The saved language is applied twice. attachBaseContext wraps the base context with a
 * locale chosen from the stored Language string, and onCreate mirrors the back arrow for the
 * right-to-left choices. The vibration preference is read in onCreate and again in onResume, so a
 * change made while the screen was paused is picked up on return. Each creation also resets
 * SplashActivity's skipAppOpenAd flag.
 */
package com.ralrabex.acremotecontroller.activities

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.base.BaseActivity
import app.base.ThemeHelper

import app.language.LocaleHelper

import app.listeners.AmazonLinkClickListener
import app.listeners.BackOrTermsClickListener
import app.listeners.NoIrDialogClickListener

import com.ralrabex.acremotecontroller.R

class NoIRActivity : BaseActivity() {
    @JvmField
    var vibrationEnabled = false
    /**
     * Assigned in onCreate; the later !! uses assume that has already happened.
     */
    var backButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so whatever it sets is in place before
        // the layout is inflated.
        ThemeHelper.applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_ir)

        val window = this.window
        // statusBarColor only takes effect when system bar backgrounds are drawn and the
        // translucent status flag is cleared, hence these two calls first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.main_status_color)

        val sharedPreferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE)
        sharedPreferences.getBoolean("isPremiumPurchased", false)


        SplashActivity.StartupFlags.skipAppOpenAd = false

        backButton = findViewById<ImageView>(R.id.back)
        val languagePrefs = getSharedPreferences("preferences", MODE_PRIVATE)
        // Falls back to "English" when nothing is saved; that value matches none of the
        // right-to-left cases, so the arrow stays unrotated.
        val language = languagePrefs.getString("Language", "English")
        if (language != null) {
            // Matching is on the exact stored strings; only the Arabic, Urdu and Persian entries
            // turn the arrow 180 degrees to point the other way.
            when (language) {
                "Arabic \u2013 \u0639\u0631\u0628\u064a",
                "Urdu-\u0627\u0631\u062f\u0648",
                "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc" -> // List of RTL languages
                    backButton!!.rotation = 180f
            }
        }
        val prefs = getSharedPreferences("VibrationPreferences", MODE_PRIVATE)
        vibrationEnabled = prefs.getBoolean("vibration", false)

        backButton!!.setOnClickListener(BackOrTermsClickListener(this, 0))

        findViewById<TextView>(R.id.btn_what_ir)!!.setOnClickListener(NoIrDialogClickListener(this))
        findViewById<TextView>(R.id.btn_use_external_ir)!!.setOnClickListener(AmazonLinkClickListener(this))

    }

    /**
     * The toolbar home button acts as back, and the superclass result is still returned either
     * way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Re-read before super.onResume so the field is current once the screen is visible again.
        val prefs = getSharedPreferences("VibrationPreferences", MODE_PRIVATE)
        vibrationEnabled = prefs.getBoolean("vibration", false) // default off
        super.onResume()
    }


    /**
     * Runs before onCreate, so the locale is fixed before any resource is resolved. The
     * preferences are read through newBase because this activity's own context is not attached
     * yet.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("preferences", MODE_PRIVATE)
        val selectedLanguage = sharedPreferences.getString("Language", "English")

        if (selectedLanguage != null) {
            // The stored display string must match exactly. Example: the default "English" is not
            // one of these keys, so it reaches else and becomes "en". Codes such as "iw" and "in"
            // follow Java's older Locale forms.
            val languageCode = when (selectedLanguage) {
                "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba" -> "zh"
                "Spanish -Espa\u00f1ol" -> "es"
                "Arabic \u2013 \u0639\u0631\u0628\u064a" -> "ar"
                "Portuguese \u2013 Portugu\u00eas" -> "pt"
                "Italian \u2013Italiano" -> "it"
                "German \u2013 Deutsch" -> "de"
                "French \u2013 Fran\u00e7ais" -> "fr"
                "Catalan \u2013catal\u00e0" -> "ca"
                "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac" -> "el"
                "Dutch \u2013Nederlands" -> "nl"
                "Croatian \u2013 Cruatu" -> "hr"
                "Norwegian \u2013 norsk" -> "no"
                "Czech \u2013 \u010de\u0161tina" -> "cs"
                "Danish \u2013dansk" -> "da"
                "Estonian \u2013 eesti keel" -> "et"
                "Finnish \u2013 Suomalainen" -> "fi"
                "Turkish-T\u00fcrk" -> "tr"
                "Swedish \u2013 svenska" -> "sv"
                "Korean \u2013 \ud55c\uad6d\uc778" -> "ko"
                "English (US)" -> "en"
                "Polish \u2013 Polski" -> "pl"
                "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940" -> "hi"
                "Japanese \u2013\u65e5\u672c" -> "ja"
                "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430" -> "uk"
                "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439" -> "ru"
                "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t" -> "vi"
                "Malay -Melayu" -> "ms"
                "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc" -> "fa"
                "Romanian \u2013 Romena" -> "ro"
                "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea" -> "iw"
                "Slovenian \u2013 Sloven\u0161\u010dina" -> "sl"
                "Lithuanian \u2013 lietuvi\u0173" -> "lt"
                "Icelandic \u2013 \u00edslenskur" -> "is"
                "Filipino \u2013 Filipino" -> "fil"
                "Indonesian \u2013 bahasa Indonesia" -> "in"
                "Urdu-\u0627\u0631\u062f\u0648" -> "ur"
                "Afrikaans \u2013 Afrikaans" -> "af"
                "Hungarian \u2013 Magyar" -> "hu"
                "Thai \u2013 \u0e44\u0e17\u0e22" -> "th"
                "Latvian \u2013 latviski" -> "lv"
                "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438" -> "bg"
                "Bengali - \u09ac\u09be\u0982\u09b2\u09be" -> "bn"
                else -> "en"
            }

            // The wrapped context is what super receives, so this activity's resources load in the
            // chosen language.
            val context = LocaleHelper.wrapContext(newBase, languageCode)
            super.attachBaseContext(context)
        }
    }
}
