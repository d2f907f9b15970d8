/*
 * Handles taps on the two language rows of LanguageActivity. The mode given at construction picks
 * Myanmar (0) or English (any other value); the handler shows that row's check mark, hides the
 * other, saves the language code "my" or "en" under language_key in the AGB_BILLING@aPP
 * preferences and asks the activity to apply it.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvemex.customer.activities.LanguageActivity;

import app.binding.SummaryBinding;
import app.AppContextHolder;
import app.util.Preconditions;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * 0 selects Myanmar; every other value, not just 1, selects English.
     */
    public final int mode;
    /**
     * auxiliaryView holds the Myanmar check mark and rightIcon the English one.
     */
    public final SummaryBinding views;
    public final LanguageActivity activity;
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                LanguageClickListener.selectMyanmar(views, activity);
                return;
            default:
                LanguageClickListener.selectEnglish(views, activity);
        }
    }

    /**
     * The binding and activity are kept so the static handlers can reach them from onClick.
     */
    public LanguageClickListener(SummaryBinding summaryBinding, LanguageActivity languageActivity, int mode) {
        this.mode = mode;
        this.views = summaryBinding;
        this.activity = languageActivity;
    }

    private static void selectMyanmar(SummaryBinding summaryBinding, LanguageActivity languageActivity) {
        Preconditions.checkNotNullParameter(summaryBinding, "$this_apply");
        Preconditions.checkNotNullParameter(languageActivity, "this$0");
        View ivMyanmarCheck = (AppCompatImageView) summaryBinding.auxiliaryView;
        Preconditions.checkNotNullExpressionValue(ivMyanmarCheck, "ivMyanmarCheck");
        // Tapping the language that is already checked does nothing,
        // so nothing is saved or reapplied.
        boolean isChecked = ivMyanmarCheck.getVisibility() == View.VISIBLE;
        if (!isChecked) {
            ((AppCompatImageView) summaryBinding.auxiliaryView).setVisibility(View.VISIBLE);
            // Only one check mark stays shown.
            summaryBinding.rightIcon.setVisibility(View.GONE);
            // Preferences are opened through the application context from AppContextHolder, which
            // must be set by this point.
            Context context = AppContextHolder.appContext;
            Preconditions.checkNotNull(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE);
            Preconditions.checkNotNullExpressionValue(sharedPreferences,
                    "mAppContext!!.getSharedPreferences(\"AGB_BILLING@aPP\", Context.MODE_PRIVATE)");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; the activity also gets the code directly.
            sharedPreferences.edit().putString("language_key", "my").apply();
            languageActivity.applyLanguage("my");
        }
    }

    /**
     * Mirror of selectMyanmar with the check marks swapped and the code "en"; a second tap on
     * English changes nothing.
     */
    private static void selectEnglish(SummaryBinding summaryBinding, LanguageActivity languageActivity) {
        Preconditions.checkNotNullParameter(summaryBinding, "$this_apply");
        Preconditions.checkNotNullParameter(languageActivity, "this$0");
        View ivEnglishCheck = summaryBinding.rightIcon;
        Preconditions.checkNotNullExpressionValue(ivEnglishCheck, "ivEnglishCheck");
        boolean isChecked = ivEnglishCheck.getVisibility() == View.VISIBLE;
        if (!isChecked) {
            summaryBinding.rightIcon.setVisibility(View.VISIBLE);
            ((AppCompatImageView) summaryBinding.auxiliaryView).setVisibility(View.GONE);
            Context context = AppContextHolder.appContext;
            Preconditions.checkNotNull(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE);
            Preconditions.checkNotNullExpressionValue(sharedPreferences,
                    "mAppContext!!.getSharedPreferences(\"AGB_BILLING@aPP\", Context.MODE_PRIVATE)");
            sharedPreferences.edit().putString("language_key", "en").apply();
            languageActivity.applyLanguage("en");
        }
    }
}
