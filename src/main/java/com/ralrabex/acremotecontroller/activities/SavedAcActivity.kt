/*
 * Lists the saved ACs in a reversed RecyclerView, opens a tapped entry in RemoteActivity, switches
 * between normal and delete modes, and shows banner and interstitial ads to users who are not
 * premium. onCreate sets up the theme, the banner, the haptic setting, back-arrow mirroring and
 * the row-tap handler. onResume reloads the list from AcStorage and rebuilds the adapter each time
 * the screen returns to the foreground. Row taps advance SplashActivity.StartupFlags.adClickCount,
 * so every third counted tap can show an interstitial before opening. attachBaseContext turns the
 * stored language label into a locale code before any resources load.
 */
package com.ralrabex.acremotecontroller.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AcListAdapter
import ads.InterstitialCallback
import ads.InterstitialHolder
import app.base.BaseActivity
import app.base.ThemeHelper
import config.AdConfig
import app.language.LocaleHelper
import app.listeners.AcListTypeToken
import app.listeners.ActivityLaunchClickListener
import app.listeners.CancelClickListener
import app.listeners.SavedAcBackClickListener
import app.listeners.SavedAcNavClickListener
import app.model.AcItem
import app.util.AcStorage
import app.util.RecyclerClickHelper
import com.ralrabex.acremotecontroller.R
import com.ralrabex.acremotecontroller.databinding.ActivitySavedAcBinding
import ads.AdRequest
import ads.AdSizes as AdSize
import ads.AdBannerView as AdView
import java.io.Serializable

class SavedAcActivity : BaseActivity() {

    companion object {
        /**
         * Serves as both the header row position and the empty-list size in the checks below.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate, which runs before onResume reads it.
     */
    lateinit var binding: ActivitySavedAcBinding

    @JvmField
    var savedAcs: ArrayList<AcItem>? = arrayListOf()
    @JvmField
    var adapter: AcListAdapter? = null
    @JvmField
    var deleteMode = false
    @JvmField
    var vibrationEnabled = false
    var adView: AdView? = null
    /**
     * Set on every tap so that OpenAcAction can read it after an interstitial closes.
     */
    var selectedPosition: Int? = null
    /**
     * Read once here in onCreate; the tap handler uses this cached value.
     */
    var isPremium: Boolean = false

    /**
     * Flags shared across screens. leaveDeleteMode is a one-shot request that onResume consumes to
     * leave delete mode.
     */
    object DeleteState {
        @JvmField
        var adBeforeDelete = false
        @JvmField
        var leaveDeleteMode = false
    }

    /**
     * The check state last set on a row in delete mode.
     */
    object SelectionState {
        var lastChecked = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeHelper.applyTheme()
        super.onCreate(savedInstanceState)

        binding = ActivitySavedAcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.main_status_color)


        val prefs = getSharedPreferences("MyAppPreferences", MODE_PRIVATE)
        isPremium = prefs.getBoolean("isPremiumPurchased", false)
        // ✅ Reset ad flag
        SplashActivity.StartupFlags.skipAppOpenAd = false

        // Ad initialization


        adView = AdView(this)
        adView!!.adUnitId = AdConfig.bannerAdUnitId


        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Converts the width to dp for the adaptive banner, for example 1080 px at density 2.75
        // gives 392.
        val screenWidth = (outMetrics.widthPixels / density).toInt()
        adView!!.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidth))
        // The banner loads and is added only when banner ads are enabled and the user is not
        // premium.
        if (AdConfig.bannerAdsEnabled && !isPremium) {
            val adRequest = AdRequest.Builder().build()
            adView!!.loadAd(adRequest)
            binding.adContainerView.visibility = View.VISIBLE
            binding.adContainerView.addView(adView)
        } else {
            binding.adContainerView2.visibility = View.GONE
        }


        val vibPrefs = getSharedPreferences("VibrationPreferences", MODE_PRIVATE)
        // Haptics stay off unless the user has turned them on.
        vibrationEnabled = vibPrefs.getBoolean("vibration", false)

        binding.back.setOnClickListener(SavedAcBackClickListener(this))
        val languagePrefs = getSharedPreferences("preferences", MODE_PRIVATE)
        val selectedLang = languagePrefs.getString("Language", "English")
        // For these right-to-left languages the back arrow is turned 180 degrees so that it points
        // the other way.
        when (selectedLang) {
            "Urdu-اردو","Persian – فارسی","Arabic – عربي" -> {
                binding.back.rotation = 180f

            }
            else->{

            }
        }


        RecyclerClickHelper.attach(binding.recMain).listener =
            object : RecyclerClickHelper.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?) {
                    selectedPosition = position

                    if (vibrationEnabled) {
                        // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when system
                        // haptics are off, so only the app's own setting gates it.
                        v!!.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                    }


                    // Counts run 0, 1, 2; the third counted tap outside delete mode shows the ad,
                    // for example. Taps in delete mode or by premium users only increment the
                    // count.
                    if (SplashActivity.StartupFlags.adClickCount >= 2 && !deleteMode && !isPremium) {
                        SplashActivity.StartupFlags.skipAppOpenAd = true

                        // Define the action to run after ad
                        val openAcAction = OpenAcAction(this@SavedAcActivity)

                        // Show interstitial ad if ready
                        if (InterstitialHolder.interstitialAd == null) {
                            // Ad not loaded yet, just proceed
                            openAcAction()
                        } else {
                            val prefs = getSharedPreferences("MyAppPreferences", MODE_PRIVATE)
                            // Reloads the premium flag from preferences for the holder instead of
                            // using the cached isPremium.
                            InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false)
                            // openAcAction goes to the callback, so the AC opens through it rather
                            // than through the code below.
                            InterstitialHolder.interstitialAd?.setFullScreenContentCallback(InterstitialCallback(openAcAction, this@SavedAcActivity))
                            InterstitialHolder.interstitialAd?.show(this@SavedAcActivity)
                        }

                        // The reset applies whether or not an ad was loaded, so the next ad needs
                        // another three taps.
                        SplashActivity.StartupFlags.adClickCount = 0
                        // Returning here keeps the direct launch below from opening RemoteActivity
                        // a second time.
                        return
                    }else {
                        SplashActivity.StartupFlags.adClickCount++
                    }

                    if (!deleteMode) {
                        // Row 0 is not an AC entry and opens nothing.
                        if (position == DEFAULT_INDEX) return
                        val intent = Intent(this@SavedAcActivity, RemoteActivity::class.java)
                        val ac = savedAcs!![position - 1]
                        startActivity(intent.putExtra("AC", ac as Serializable))
                    }
                }
            }

        binding.editTV.setOnClickListener(ActivityLaunchClickListener(this, 1))
        binding.cancelTV.setOnClickListener(CancelClickListener(this, 1))
        binding.deleteTV.setOnClickListener(SavedAcNavClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // A missing stored list becomes an empty list, so savedAcs is never null after this line.
        savedAcs = AcStorage.load(AcListTypeToken().type, this) ?: arrayListOf()
        adapter = AcListAdapter(savedAcs, deleteMode)
        val layoutManager = LinearLayoutManager(this)
        // Together with stackFromEnd this draws position 0 at the bottom and the list grows
        // upward.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.recMain.layoutManager = layoutManager
        // Scrolls to the highest adapter position, for example 3 when the adapter has 4 items.
        binding.recMain.scrollToPosition(adapter!!.itemCount - 1)

        // With no saved ACs, every action button is hidden and the adapter is detached.
        if (savedAcs!!.size == DEFAULT_INDEX) {
            binding.adContainerView2.visibility = View.GONE
            binding.noAc.visibility = View.VISIBLE
            binding.cancelTV.visibility = View.GONE
            binding.deleteTV.visibility = View.GONE
            binding.editTV.visibility = View.GONE
            binding.recMain.adapter = null
        } else {
            // The one-shot request is cleared before use, so it acts only on the first resume
            // after it was set.
            if (DeleteState.leaveDeleteMode) {
                DeleteState.leaveDeleteMode = false
                binding.noAc.visibility = View.GONE
                binding.cancelTV.visibility = View.GONE
                binding.deleteTV.visibility = View.GONE
                binding.editTV.visibility = View.VISIBLE
                deleteMode = false
                // The adapter captured the old deleteMode, so it is rebuilt to show rows outside
                // delete mode.
                adapter = AcListAdapter(savedAcs, deleteMode)
            } else {
                // Cancel and delete keep whatever visibility they already had.
                binding.noAc.visibility = View.GONE
                binding.editTV.visibility = View.VISIBLE
            }
            // The adapter is attached only when the list has entries; an empty list detaches it.
            binding.recMain.adapter = adapter
            binding.adContainerView2.visibility = View.VISIBLE
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("preferences", MODE_PRIVATE)
        // Returning here skips super.attachBaseContext entirely.
        val selectedLang = prefs.getString("Language", "English") ?: return

        // Labels must match the stored strings exactly, including dashes and spacing; any other
        // label, such as the default "English", falls back to "en".
        val languageCode = when (selectedLang) {
            "Arabic – عربي" -> "ar"
            "German – Deutsch" -> "de"
            "French – Français" -> "fr"
            "Spanish -Español" -> "es"
            "Chinese (Simplified) – 中国人" -> "zh"
            "Hindi – हिन्दी" -> "hi"
            "Portuguese – Português" -> "pt"
            "Bengali - বাংলা" -> "bn"
            "Russian – Русский" -> "ru"
            "Japanese –日本" -> "ja"
            "Italian –Italiano" -> "it"
            "Filipino – Filipino" -> "fil"
            "Korean – 한국인" -> "ko"
            "Polish – Polski" -> "pl"
            "Turkish-Türk" -> "tr"
            "Indonesian – bahasa Indonesia" -> "in"
            "Vietnamese – Tiếng Việt" -> "vi"
            "Persian – فارسی" -> "fa"
            "Romanian – Romena" -> "ro"
            "Dutch –Nederlands" -> "nl"
            "Afrikaans – Afrikaans" -> "af"
            "Czech – čeština" -> "cs"
            "Croatian – Cruatu" -> "hr"
            "Slovenian – Slovenščina" -> "sl"
            "Greek – Ελληνικά" -> "el"
            "Ukrainian – українська" -> "uk"
            "Hungarian – Magyar" -> "hu"
            "Bulgarian – български" -> "bg"
            "Lithuanian – lietuvių" -> "lt"
            "Norwegian – norsk" -> "no"
            "Latvian – latviski" -> "lv"
            "Danish –dansk" -> "da"
            "Icelandic – íslenskur" -> "is"
            "Finnish – Suomalainen" -> "fi"
            "Catalan –català" -> "ca"
            "Estonian – eesti keel" -> "et"
            "Swedish – svenska" -> "sv"
            "Malay -Melayu" -> "ms"
            "Hebrew – עִברִית" -> "iw"
            "Urdu-اردو" -> "ur"
            "Thai – ไทย" -> "th"
            "English (US)" -> "en"
            else -> "en"
        }

        // super receives the context returned by LocaleHelper in place of newBase.
        val context: Context = LocaleHelper.setLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }
}
