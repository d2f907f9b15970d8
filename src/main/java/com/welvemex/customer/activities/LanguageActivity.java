package com.welvemex.customer.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.welvemex.customer.R;

import java.util.Locale;

import app.binding.SummaryBinding;
import app.listeners.ItemClickListener;
import app.listeners.LanguageClickListener;

/**
 * Myanmar or English: the check mark shows the stored "language_key" ("my" / "en", English when
 * unset); a tap on the other row stores and applies it (LanguageClickListener).
 */
public final class LanguageActivity extends AppCompatActivity {

    public SummaryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // rightIcon is the English check, the first auxiliary icon the Myanmar check.
        binding = new SummaryBinding(
                (NestedScrollView) findViewById(R.id.sv_language),
                (MaterialCardView) findViewById(R.id.card_language),
                (Guideline) findViewById(R.id.gl_language),
                (AppCompatImageView) findViewById(R.id.iv_back),
                (AppCompatImageView) findViewById(R.id.iv_english_check),
                (AppCompatImageView) findViewById(R.id.iv_myanmar_check),
                (AppCompatImageView) findViewById(R.id.iv_language),
                (AppCompatTextView) findViewById(R.id.tv_language_title),
                (AppCompatTextView) findViewById(R.id.tv_english),
                (AppCompatTextView) findViewById(R.id.tv_myanmar),
                findViewById(R.id.vw_language_divider),
                findViewById(R.id.vw_language_line),
                findViewById(R.id.vw_language_bg));
        String language = getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("language_key", "en");
        if ("my".equals(language)) {
            ((View) binding.auxiliaryView).setVisibility(View.VISIBLE);
        } else {
            binding.rightIcon.setVisibility(View.VISIBLE);
        }
        binding.leftIcon.setOnClickListener(new ItemClickListener(this));
        binding.totalPriceText.setOnClickListener(new LanguageClickListener(binding, this, 0));
        binding.subtitleText.setOnClickListener(new LanguageClickListener(binding, this, 1));
    }

    /**
     * Applies the language to the whole app and redraws this screen's title in it.
     */
    public final void applyLanguage(String language) {
        setLocale(this, language);
        binding.titleText.setText(R.string.lbl_language);
    }

    /**
     * Sets the default locale and the configuration of the application's and this context's
     * resources, so texts read from now on (this and later screens) come in that language.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getApplicationContext().getResources(), context.getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
