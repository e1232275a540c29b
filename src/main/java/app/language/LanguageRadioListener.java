/*
 * Turns a radio-button change in the language picker into the code and display name that
 * LanguageDialog later saves. Each recognized button id sets languageCode inside its branch, and
 * languageName is set once at the end. An unrecognized id returns before either field changes. The
 * name strings must equal, character for character, the case strings that showLanguageDialog uses
 * to pre-check the saved language, or that language is not restored next time.
 */
package app.language;

import android.widget.RadioGroup;

import com.ralrabex.acremotecontroller.R;

import java.util.Objects;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The shared dialog state that this listener writes and ConfirmClickListener reads.
     */
    public final LanguageDialog languageDialog;

    public LanguageRadioListener(LanguageDialog languageDialog) {
        this.languageDialog = languageDialog;
    }

    /**
     * Only the id is used, not the group. The ids are compared with an if-chain rather than a
     * switch, which also works when R.id values are not compile-time constants.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        LanguageDialog languageDialog = this.languageDialog;
        // Throws NullPointerException if the listener was built without a dialog, before any field
        // is touched.
        Objects.requireNonNull(languageDialog);
        String name;
        // English (US) matches case 15 in showLanguageDialog, the one case that keeps the English
        // button highlighted.
        if (checkedId == R.id.english) {
            languageDialog.languageCode = "en";
            name = "English (US)";
        } else if (checkedId == R.id.urdu) {
            languageDialog.languageCode = "ur";
            name = "Urdu-\u0627\u0631\u062f\u0648";
        } else if (checkedId == R.id.portuguese) {
            languageDialog.languageCode = "pt";
            name = "Portuguese \u2013 Portugu\u00eas";
        } else if (checkedId == R.id.greek) {
            languageDialog.languageCode = "el";
            name = "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac";
        } else if (checkedId == R.id.persian) {
            languageDialog.languageCode = "fa";
            name = "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc";
        } else if (checkedId == R.id.arabic) {
            languageDialog.languageCode = "ar";
            name = "Arabic \u2013 \u0639\u0631\u0628\u064a";
        } else if (checkedId == R.id.italian) {
            languageDialog.languageCode = "it";
            name = "Italian \u2013Italiano";
        } else if (checkedId == R.id.german) {
            languageDialog.languageCode = "de";
            name = "German \u2013 Deutsch";
        } else if (checkedId == R.id.french) {
            languageDialog.languageCode = "fr";
            name = "French \u2013 Fran\u00e7ais";
        } else if (checkedId == R.id.russian) {
            languageDialog.languageCode = "ru";
            name = "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439";
        } else if (checkedId == R.id.indonesian) {
            // Indonesian is stored as "in" and Hebrew below as "iw"; whatever reads LanguageCode
            // receives these exact strings.
            languageDialog.languageCode = "in";
            name = "Indonesian \u2013 bahasa Indonesia";
        } else if (checkedId == R.id.turkish) {
            languageDialog.languageCode = "tr";
            name = "Turkish-T\u00fcrk";
        } else if (checkedId == R.id.bulgarian) {
            languageDialog.languageCode = "bg";
            name = "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438";
        } else if (checkedId == R.id.dutch) {
            languageDialog.languageCode = "nl";
            name = "Dutch \u2013Nederlands";
        } else if (checkedId == R.id.roman) {
            languageDialog.languageCode = "ro";
            name = "Romanian \u2013 Romena";
        } else if (checkedId == R.id.malay) {
            languageDialog.languageCode = "ms";
            name = "Malay -Melayu";
        } else if (checkedId == R.id.hindi) {
            languageDialog.languageCode = "hi";
            name = "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940";
        } else if (checkedId == R.id.bengali) {
            languageDialog.languageCode = "bn";
            name = "Bengali - \u09ac\u09be\u0982\u09b2\u09be";
        } else if (checkedId == R.id.afrikan) {
            languageDialog.languageCode = "af";
            name = "Afrikaans \u2013 Afrikaans";
        } else if (checkedId == R.id.catalan) {
            languageDialog.languageCode = "ca";
            name = "Catalan \u2013catal\u00e0";
        } else if (checkedId == R.id.chinese) {
            // Chinese uses the plain code "zh" with no region.
            languageDialog.languageCode = "zh";
            name = "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba";
        } else if (checkedId == R.id.croatian) {
            languageDialog.languageCode = "hr";
            name = "Croatian \u2013 Cruatu";
        } else if (checkedId == R.id.czech) {
            languageDialog.languageCode = "cs";
            name = "Czech \u2013 \u010de\u0161tina";
        } else if (checkedId == R.id.danish) {
            languageDialog.languageCode = "da";
            name = "Danish \u2013dansk";
        } else if (checkedId == R.id.estonian) {
            languageDialog.languageCode = "et";
            name = "Estonian \u2013 eesti keel";
        } else if (checkedId == R.id.filipino) {
            // "fil" is the only three-letter code here; applyLanguage accepts any non-empty code.
            languageDialog.languageCode = "fil";
            name = "Filipino \u2013 Filipino";
        } else if (checkedId == R.id.finnish) {
            languageDialog.languageCode = "fi";
            name = "Finnish \u2013 Suomalainen";
        } else if (checkedId == R.id.hebrew) {
            languageDialog.languageCode = "iw";
            name = "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea";
        } else if (checkedId == R.id.hungarian) {
            languageDialog.languageCode = "hu";
            name = "Hungarian \u2013 Magyar";
        } else if (checkedId == R.id.icelandic) {
            languageDialog.languageCode = "is";
            name = "Icelandic \u2013 \u00edslenskur";
        } else if (checkedId == R.id.japanese) {
            languageDialog.languageCode = "ja";
            name = "Japanese \u2013\u65e5\u672c";
        } else if (checkedId == R.id.korean) {
            languageDialog.languageCode = "ko";
            name = "Korean \u2013 \ud55c\uad6d\uc778";
        } else if (checkedId == R.id.latvian) {
            languageDialog.languageCode = "lv";
            name = "Latvian \u2013 latviski";
        } else if (checkedId == R.id.lithuanian) {
            languageDialog.languageCode = "lt";
            name = "Lithuanian \u2013 lietuvi\u0173";
        } else if (checkedId == R.id.norwegian) {
            languageDialog.languageCode = "no";
            name = "Norwegian \u2013 norsk";
        } else if (checkedId == R.id.polish) {
            languageDialog.languageCode = "pl";
            name = "Polish \u2013 Polski";
        } else if (checkedId == R.id.slovenian) {
            languageDialog.languageCode = "sl";
            name = "Slovenian \u2013 Sloven\u0161\u010dina";
        } else if (checkedId == R.id.spanish) {
            languageDialog.languageCode = "es";
            name = "Spanish -Espa\u00f1ol";
        } else if (checkedId == R.id.swedish) {
            languageDialog.languageCode = "sv";
            name = "Swedish \u2013 svenska";
        } else if (checkedId == R.id.thai) {
            languageDialog.languageCode = "th";
            name = "Thai \u2013 \u0e44\u0e17\u0e22";
        } else if (checkedId == R.id.ukrainian) {
            languageDialog.languageCode = "uk";
            name = "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430";
        } else {
            // Reached for any id not named above, including -1, which RadioGroup passes when its
            // selection is cleared. Returning keeps the previous code and name, or their empty
            // defaults.
            if (checkedId != R.id.vietnamese) {
                return;
            }
            languageDialog.languageCode = "vi";
            name = "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t";
        }
        // Set after the branches, so every path that reaches this line has assigned both fields
        // before ConfirmClickListener reads them together.
        languageDialog.languageName = name;
    }
}
